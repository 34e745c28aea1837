/*
 * Fills the application's command registry with the default command set. run() clears the
 * registry, calls one protected factory method per command or group of commands, and finally hands
 * the registry to postCreate. Each factory builds a command from the shared application frame and
 * an id string and keeps no reference to it, so the construction itself is the whole effect. Most
 * factories can be overridden, so a subclass can drop or replace single commands while run() keeps
 * the order. The look-and-feel setup changes global UIManager state, and the look-and-feel
 * commands depend on it having run first.
 */
package com.fensanix.skeleton.swing.launch;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.gui.GUIItem;
import com.fensanix.gui.swing.SwingUtil;
import com.fensanix.skeleton.Skeleton;
import com.fensanix.skeleton.commands.AboutCommand;
import com.fensanix.skeleton.commands.AlignHorizontalCenterCommand;
import com.fensanix.skeleton.commands.AlignHorizontalLeftCommand;
import com.fensanix.skeleton.commands.AlignHorizontalRightCommand;
import com.fensanix.skeleton.commands.AlignVerticalBottomCommand;
import com.fensanix.skeleton.commands.AlignVerticalCenterCommand;
import com.fensanix.skeleton.commands.AlignVerticalTopCommand;
import com.fensanix.skeleton.commands.CancelCommand;
import com.fensanix.skeleton.commands.CloneDocumentCommand;
import com.fensanix.skeleton.commands.CloseAllCommand;
import com.fensanix.skeleton.commands.CloseCommand;
import com.fensanix.skeleton.commands.ContextHelpCommand;
import com.fensanix.skeleton.commands.DebugApplicationCommand;
import com.fensanix.skeleton.commands.DebugGraphCommand;
import com.fensanix.skeleton.commands.EditDocumentSettingsCommand;
import com.fensanix.skeleton.commands.EditRuleConfigurationCommand;
import com.fensanix.skeleton.commands.EditSlidesVisibilityCommand;
import com.fensanix.skeleton.commands.ExportRasterCommand;
import com.fensanix.skeleton.commands.ExportSVGCommand;
import com.fensanix.skeleton.commands.FindElementsCommand;
import com.fensanix.skeleton.commands.FlipXCommand;
import com.fensanix.skeleton.commands.FlipYCommand;
import com.fensanix.skeleton.commands.FloatCommand;
import com.fensanix.skeleton.commands.HelpCommand;
import com.fensanix.skeleton.commands.ImportDocumentLayouts;
import com.fensanix.skeleton.commands.InsertChartCommand;
import com.fensanix.skeleton.commands.InsertCustomAttributeCommand;
import com.fensanix.skeleton.commands.InsertImageCommand;
import com.fensanix.skeleton.commands.InsertTableCommand;
import com.fensanix.skeleton.commands.LoadStylesCommand;
import com.fensanix.skeleton.commands.LayoutToolCommand;
import com.fensanix.skeleton.commands.LookAndFeelCommand;
import com.fensanix.skeleton.commands.MDIStyleCommand;
import com.fensanix.skeleton.commands.MoveBackwardCommand;
import com.fensanix.skeleton.commands.MoveForwardCommand;
import com.fensanix.skeleton.commands.NewDocumentCommand;
import com.fensanix.skeleton.commands.NewViewCommand;
import com.fensanix.skeleton.commands.OpenCommand;
import com.fensanix.skeleton.commands.OpenElementsCommand;
import com.fensanix.skeleton.commands.OpenLayoutsCommand;
import com.fensanix.skeleton.commands.PageSetupCommand;
import com.fensanix.skeleton.commands.PasteCommand;
import com.fensanix.skeleton.commands.PreferencesCommand;
import com.fensanix.skeleton.commands.PrintCommand;
import com.fensanix.skeleton.commands.PrintPreviewCommand;
import com.fensanix.skeleton.commands.RuleEditorCommand;
import com.fensanix.skeleton.commands.SaveAsCommand;
import com.fensanix.skeleton.commands.SaveCommand;
import com.fensanix.skeleton.commands.SaveStylesCommand;
import com.fensanix.skeleton.commands.ShapeFormatCommand;
import com.fensanix.skeleton.commands.ShowPropertiesCommand;
import com.fensanix.skeleton.commands.StyleDialogCommand;
import com.fensanix.skeleton.commands.SwitchLanguageCommand;
import com.fensanix.skeleton.commands.TableCommand;
import com.fensanix.skeleton.commands.ToBackCommand;
import com.fensanix.skeleton.commands.ToFrontCommand;
import com.fensanix.skeleton.commands.ToggleAntialiasCommand;
import com.fensanix.skeleton.commands.ToggleAutomaticLayoutCommand;
import com.fensanix.skeleton.commands.ToggleConnectModeCommand;
import com.fensanix.skeleton.commands.ToggleFullscreenCommand;
import com.fensanix.skeleton.commands.ToggleLeftColumnCommand;
import com.fensanix.skeleton.commands.ToggleRightColumnCommand;
import com.fensanix.skeleton.commands.ToggleZoomRectangleModeCommand;
import com.fensanix.skeleton.commands.ViewGridCommand;
import com.fensanix.skeleton.commands.ViewRulerCommand;
import com.fensanix.skeleton.commands.ZoomCommand;
import com.fensanix.skeleton.commands.ZoomDialogCommand;
import com.fensanix.skeleton.commands.ZoomGraphCommand;
import com.fensanix.skeleton.commands.ZoomToSelectionCommand;
import com.fensanix.skeleton.commands.generic.CopyCommand;
import com.fensanix.skeleton.commands.generic.CutCommand;
import com.fensanix.skeleton.commands.generic.DeleteCommand;
import com.fensanix.skeleton.commands.generic.FitToViewportCommand;
import com.fensanix.skeleton.commands.generic.GroupSelectionCommand;
import com.fensanix.skeleton.commands.generic.QuitCommand;
import com.fensanix.skeleton.commands.generic.RedoCommand;
import com.fensanix.skeleton.commands.generic.SelectAllCommand;
import com.fensanix.skeleton.commands.generic.UndoCommand;
import com.fensanix.skeleton.commands.generic.UngroupSelectionCommand;

import java.util.Locale;

import javax.swing.UIManager;

/**
 * This task loads the skeleton default commands into
 * the application for later addition into menus, toolbars etc.
 * 
 */
public class CommandLaunchTask extends AbstractLaunchTask {
	/**
	 * creates a new CommandLaunchTask
	 * 
	 * @param applicationFrame
	 */
	public CommandLaunchTask(ApplicationFrame applicationFrame) {
		// The key passed to the base class names this task itself; it is not one of the command
		// ids created below.
		super(applicationFrame, "launchTask.name.commands");
	}

	/**
	 * Declared final, so subclasses customise through the factory methods and postCreate rather
	 * than by reordering the sequence. It returns 1 when every factory completes; if one throws,
	 * the exception propagates and no later command is created.
	 */
	public final int run() throws Exception {
		// Clearing first means a second run starts from an empty registry and does not keep
		// commands from an earlier run.
		getApplicationFrame().getCommandRegistry()
				.clear();

		// Runs before every other factory, so the cancel command exists even if a later factory
		// throws.
		doCancelCommand();
		doNewDocumentCommand();
		doOpenCommand();
		doCloneDocumentCommand();
		doCloseCommand();
		doCloseAllCommand();
		doSaveCommand();
		doSaveAsCommand();
		doEditDocumentSettingsCommand();
		doPageSetupCommand();
		doPrintPreviewCommand();
		doPrintCommand();
		doExportCommands();
		doQuitCommand();
		doUndoCommand();
		doRedoCommand();
		doCutCommand();
		doCopyCommand();
		doPasteCommand();
		doDeleteCommand();
		doFindCommand();
		doSelectAllCommand();
		doZoomInCommand();
		doZoomOutCommand();
		doZoomToFitCommand();
		doZoomToSelectionCommand();
		doZoomRectangleCommand();
		doZoom1To1GraphCommand();
		doZoomXGraphCommand();
		doZoomDialogCommand();
		doViewRulerCommand();
		doViewGridCommand();
		doToggleAntialiasCommand();
		doEditSlidesVisibilityCommand();
		doShapeFormatCommand();
		initFensanixLookAndFeels();
		// This must run after initFensanixLookAndFeels. It lists whatever is installed at this
		// moment, so look and feels added later get no command. On JDK 1.4 the replaced Windows
		// entry also changes which class that command loads.
		doLookAndFeelCommands();
		doGermanSwitchLanguageCommand();
		doGroupSelectionCommand();
		doUngroupSelectionCommand();
		doEnglishSwitchLanguageCommand();
		doStyleDialogCommand();
		doSaveStylesCommand();
		doLoadStylesCommand();
		doPreferencesCommand();
		doAboutCommand();
		doFitToViewportCommand();
		doHelpCommand();
		doDebugCommands();
		doFloatCommand();
		doToggleFullscreenCommand();
		doToggleConnectModeCommand();
		doToggleLeftColumnCommand();
		doToggleRightColumnCommand();
		doToggleAutomaticLayoutCommand();
		doAlignCommands();
		doFlipCommands();
		doStackingOrderCommands();
		doInsertCommands();
		doTableCommand();
		doShowPropertiesCommand();
		doInsertCustomAttributeCommand();
		doImportExportLayoutsCommands();
		doRuleEditorCommand();
		doEditRuleConfigurationCommand();
		doOpenElementsCommand();
		doOpenLayoutsCommand();
		doLayoutToolCommand();
		// postCreate receives the registry only after every default command exists, so an override
		// can look up, add or adjust commands; the default implementation does nothing.
		postCreate(getApplicationFrame().getCommandRegistry());
		return 1;
	}

	/**
	 *Creates the Import/ExportLayout Commands 
	 */
	protected void doImportExportLayoutsCommands() {
		new ImportDocumentLayouts(getApplicationFrame(),
				"graphlayout.import");

	}

	/**
	 * Creates a RuleEditorCommand
	 */
	protected void doRuleEditorCommand() {
		new RuleEditorCommand(getApplicationFrame(), "Command.RuleEditor");
	}

	/**
	 * Creates an EditRuleConfigurationCommand
	 */
	protected void doEditRuleConfigurationCommand() {
		new EditRuleConfigurationCommand(getApplicationFrame(),
				"Command.RuleConfiguration");
	}

	/**
	 * Creates an OpenElementsCommand
	 */
	protected void doOpenElementsCommand() {
		new OpenElementsCommand(getApplicationFrame(), "Command.OpenElements");
	}

	/**
	 * Creates an OpenLayoutsCommand
	 */
	protected void doOpenLayoutsCommand() {
		new OpenLayoutsCommand(getApplicationFrame(), "Command.OpenLayouts");
	}

	/**
	 * Creates the command of the layout dialog
	 */
	protected void doLayoutToolCommand() {
		new LayoutToolCommand(getApplicationFrame(), "Command.LayoutTool");
	}

	/**
	 * Creates a Toggle Command for toggling edge creation mode
	 * 
	 */
	protected void doToggleConnectModeCommand() {
		new ToggleConnectModeCommand(getApplicationFrame(),
				"Command.ToggleEdgeCreation");
	}

	/**
	 * cancel command
	 * 
	 */
	protected final void doCancelCommand() {
		// This is the only final factory, so a subclass cannot remove or replace the cancel
		// command.
		new CancelCommand(getApplicationFrame());
	}

	/**
	 * Creates a ToggleFullscreenCommand
	 */
	protected void doToggleFullscreenCommand() {
		new ToggleFullscreenCommand(getApplicationFrame(),
				"Command.ToggleFullscreen");
	}

	/**
	 * Creates a ZoomToSelectionCommand
	 */
	protected void doZoomToSelectionCommand() {
		new ZoomToSelectionCommand(getApplicationFrame(),
				"Command.ZoomToSelection");
	}

	/**
	 * Creates a FindElementsCommand
	 */
	protected void doFindCommand() {
		new FindElementsCommand(getApplicationFrame(),
				"Command.FindElements");
	}

	/**
	 * Creates a Newdocument Command
	 */
	protected void doNewDocumentCommand() {

		// The older document commands use numeric id strings such as 23001, while newer ones use
		// dotted Command.* keys. Both are plain ids, and menu tasks refer to a command by exactly
		// the string passed here; for example, EditMenuLaunchTask uses 23101 for undo.
		new NewDocumentCommand(getApplicationFrame(), "23001");
	}

	/**
	 * Creates a Open Command
	 */
	protected void doOpenCommand() {

		new OpenCommand(getApplicationFrame(), "23003");
	}

	/**
	 * Creates a CloneDocument Command
	 */

	protected void doCloneDocumentCommand() {
		new CloneDocumentCommand(getApplicationFrame(), "23002");
	}

	/**
	 * Creates a Close Document command
	 */

	protected void doCloseCommand() {
		new CloseCommand(getApplicationFrame(), "23004");
	}

	/**
	 * Creates a Close all Document command
	 */
	protected void doCloseAllCommand() {
		new CloseAllCommand(getApplicationFrame(), "230041");
	}

	/**
	 * Creates a save Document command
	 */
	protected void doSaveCommand() {
		new SaveCommand(getApplicationFrame(), "23005");
	}

	/**
	 * Creates a SaveAs Document command
	 */
	protected void doSaveAsCommand() {
		new SaveAsCommand(getApplicationFrame(), "23006");
	}

	/**
	 * Creates a EditDocumentSettings command
	 */
	protected void doEditDocumentSettingsCommand() {
		new EditDocumentSettingsCommand(getApplicationFrame(), "Command.DocumentSettings",
				"resource/xml/documentsettings.txt", Skeleton.class);
	}

	/**
	 * Creates a page setup command
	 */
	protected void doPageSetupCommand() {
		new PageSetupCommand(getApplicationFrame(), "23007");
	}

	/**
	 * Creates a print preview command
	 */
	protected void doPrintPreviewCommand() {
		new PrintPreviewCommand(getApplicationFrame(), "23008");
	}

	/**
	 * Creates a Print command
	 */
	protected void doPrintCommand() {
		new PrintCommand(getApplicationFrame(), "23009");
	}

	/**
	 * Creates the export commands: one raster export per format, and the SVG export
	 */
	protected void doExportCommands() {
		// All raster formats share one command class, and the trailing constant picks the format.
		// Each format also gets its own key; for example, export.png is paired with
		// ExportRasterCommand.PNG. Adding a format takes one more line with a new key and
		// constant.
		new ExportRasterCommand(getApplicationFrame(), "export.bitmap", ExportRasterCommand.BITMAP);
		new ExportRasterCommand(getApplicationFrame(), "export.jpeg", ExportRasterCommand.JPEG);
		new ExportRasterCommand(getApplicationFrame(), "export.gif", ExportRasterCommand.GIF);
		new ExportRasterCommand(getApplicationFrame(), "export.png", ExportRasterCommand.PNG);
		// SVG export uses its own class and the numeric id 103 instead of an export.* key.
		new ExportSVGCommand(getApplicationFrame(), "103");
	}

	/**
	 * Creates a quit Command
	 */
	protected void doQuitCommand() {
		// The quit id comes from the GUIItem.MENU_FILE_QUIT_IDS constant rather than a literal, so
		// changing that constant changes this command's id.
		new QuitCommand(getApplicationFrame(), GUIItem.MENU_FILE_QUIT_IDS);
	}

	/**
	 * Creates an Undo Command
	 */

	protected void doUndoCommand() {
		new UndoCommand(getApplicationFrame(), "23101");
	}

	/**
	 * Creates a Redo Command
	 */
	protected void doRedoCommand() {
		new RedoCommand(getApplicationFrame(), "23102");
	}

	/**
	 * Creates a Cut Command
	 */
	protected void doCutCommand() {
		new CutCommand(getApplicationFrame(), "23103");
	}

	/**
	 * Creates a Copy Command
	 */
	protected void doCopyCommand() {
		new CopyCommand(getApplicationFrame(), "23104");
	}

	/**
	 * Creates a Paste Command
	 */
	protected void doPasteCommand() {
		new PasteCommand(getApplicationFrame(), "23105");
	}

	/**
	 * Creates a Delete Command
	 */
	protected void doDeleteCommand() {
		new DeleteCommand(getApplicationFrame(), "23106");
	}

	/**
	 * Creates a SelectAll Command
	 */
	protected void doSelectAllCommand() {
		new SelectAllCommand(getApplicationFrame(), "23107");
	}

	/**
	 * Creates a ZoomIn Command
	 */
	protected void doZoomInCommand() {
		// ZoomCommand takes a signed step here: +10 for zoom in under 23219, and -10 in
		// doZoomOutCommand under 23220.
		new ZoomCommand(getApplicationFrame(), "23219", 10);
	}

	/**
	 * Creates a ZoomOut Command
	 */
	protected void doZoomOutCommand() {
		new ZoomCommand(getApplicationFrame(), "23220", -10);
	}

	/**
	 * Creates a ZoomToFit Command
	 */
	protected void doZoomToFitCommand() {
		// Without a step argument the two-argument ZoomCommand constructor is used; this task
		// calls it only for the entry under 23224.
		new ZoomCommand(getApplicationFrame(), "23224");
	}

	/**
	 * ToggleZoomRectangleCommand
	 */
	protected void doZoomRectangleCommand() {
		new ToggleZoomRectangleModeCommand(getApplicationFrame(),
				"Command.ZoomRectangle");
	}

	/**
	 * Creates a Zoom1To1Command
	 */
	protected void doZoom1To1GraphCommand() {
		// ZoomGraphCommand takes an absolute percentage. This entry sets 100 under id 23221, while
		// doZoom100GraphCommand also sets 100 but under 23213, so after run() both ids exist.
		new ZoomGraphCommand(getApplicationFrame(), "23221", 100);
	}

	/**
	 * Creates a Zoom10Command
	 */
	protected void doZoom10GraphCommand() {
		new ZoomGraphCommand(getApplicationFrame(), "Command.Zoom.10",
				10);
	}

	/**
	 * Creates a Zoom25Command
	 */
	protected void doZoom25GraphCommand() {
		new ZoomGraphCommand(getApplicationFrame(), "Command.Zoom.25",
				25);
	}

	/**
	 * Creates a Zoom50Command
	 */
	protected void doZoom50GraphCommand() {
		new ZoomGraphCommand(getApplicationFrame(), "23211", 50);
	}

	/**
	 * Creates a Zoom75Command
	 */
	protected void doZoom75GraphCommand() {
		new ZoomGraphCommand(getApplicationFrame(), "23212", 75);
	}

	/**
	 * Creates a Zoom100Command
	 */
	protected void doZoom100GraphCommand() {
		new ZoomGraphCommand(getApplicationFrame(), "23213", 100);
	}

	/**
	 * Creates a Zoom150Command
	 */
	protected void doZoom150GraphCommand() {
		new ZoomGraphCommand(getApplicationFrame(), "23214", 150);
	}

	/**
	 * Creates a Zoom200Command
	 */
	protected void doZoom200GraphCommand() {
		new ZoomGraphCommand(getApplicationFrame(), "23215", 200);
	}

	/**
	 * Creates a Zoom400Command
	 */
	protected void doZoom400GraphCommand() {
		new ZoomGraphCommand(getApplicationFrame(), "23216", 400);
	}

	/**
	 * Creates a Zoom500Command
	 */
	protected void doZoom500GraphCommand() {
		new ZoomGraphCommand(getApplicationFrame(), "Command.Zoom.500",
				500);
	}

	/**
	 * Creates a Zoom600Command
	 */
	protected void doZoom600GraphCommand() {
		new ZoomGraphCommand(getApplicationFrame(), "Command.Zoom.600",
				600);
	}

	/**
	 * Creates a Zoom800Command
	 */
	protected void doZoom800GraphCommand() {
		new ZoomGraphCommand(getApplicationFrame(), "Command.Zoom.800",
				800);
	}

	/**
	 * Creates a Zoom1000Command
	 */
	protected void doZoom1000GraphCommand() {
		new ZoomGraphCommand(getApplicationFrame(),
				"23217", 1000);
	}

	/**
	 * Creates a ZoomX DocumentCommand
	 */
	protected void doZoomXGraphCommand() {
		// Creates the fixed levels 50, 75, 100, 150, 200, 400, 600, 800 and 1000 percent, in that
		// order. Overriding one doZoomNNN method changes only that level.
		doZoom50GraphCommand();
		doZoom75GraphCommand();
		doZoom100GraphCommand();
		doZoom150GraphCommand();
		doZoom200GraphCommand();
		doZoom400GraphCommand();
		doZoom600GraphCommand();
		doZoom800GraphCommand();
		doZoom1000GraphCommand();
	}

	/**
	 * ZoomDialogCommand
	 */
	protected void doZoomDialogCommand() {
		new ZoomDialogCommand(getApplicationFrame(), "23218");
	}

	/**
	 * Creates a ViewRulerCommand
	 */
	protected void doViewRulerCommand() {
		new ViewRulerCommand(getApplicationFrame(), "command.view.ruler");
	}

	/**
	 * Creates a ViewGridCommand
	 */
	protected void doViewGridCommand() {
		new ViewGridCommand(getApplicationFrame(), "command.view.grid");
	}

	/**
	 * Creates a ToggleAntialiasCommand
	 */
	protected void doToggleAntialiasCommand() {
		new ToggleAntialiasCommand(getApplicationFrame());
	}

	/**
	 * Creates an EditSlidesVisibilityCommand
	 */
	protected void doEditSlidesVisibilityCommand() {
		new EditSlidesVisibilityCommand(getApplicationFrame(),
				"Command.EditSlidesVisibility");
	}

	/**
	 * doShapeFormatCommand
	 */
	protected void doShapeFormatCommand() {
		new ShapeFormatCommand(getApplicationFrame(), "23531");
	}

	/**
	 * adds l&f classes to the ui manager
	 */
	protected void initFensanixLookAndFeels() {
		// Both extra look and feels are registered by display name and class name;
		// installLookAndFeel records the entry without loading the class.
		String fensanixClassName = "com.fensanix.gui.swing.plaf.fensanix.FensanixLookAndFeel";
		// installLookAndFeel appends without checking for duplicates, so the contains check keeps
		// a repeated run from adding a second entry with the same class name.
		if (!contains(fensanixClassName)) {
			UIManager.installLookAndFeel("Fensanix", fensanixClassName);
		}

		// The same guard pattern as above: the entry is installed only if its class name is not
		// already in the list.
		String frogClassName = "com.fensanix.gui.swing.plaf.CRMFrog.CRMFrogLookAndFeel";
		if (!contains(frogClassName)) {
			UIManager.installLookAndFeel("Frog", frogClassName);
		}
		
		// on JDK 1.4 the installed "Windows" look and feel is replaced
		if (SwingUtil.runningJDK1_4()) {
			// The replacement keeps the display name Windows but names a different class, so the
			// look and feel command created later for that entry refers to this class.
			UIManager.LookAndFeelInfo win = new UIManager.LookAndFeelInfo(
					"Windows",
					"com.fensanix.gui.swing.plaf.jdk14windows.JDK14WindowsLookAndFeel");
			
			// The installed list is edited here and then passed to setInstalledLookAndFeels below,
			// which makes the edited array the installed list.
			UIManager.LookAndFeelInfo[] las = UIManager.getInstalledLookAndFeels();
			for (int i = 0; i < las.length; i++) {
				// Entries are matched by display name, not class name, so every entry named
				// exactly Windows is swapped. If none exists, the list is written back unchanged
				// and no Windows entry is added.
				if (las[i].getName().equals("Windows")) {
					las[i] = win;
				}
			}
			UIManager.setInstalledLookAndFeels(las);
		}
	}

	/**
	 * creates a command for each installed look and feel
	 * 
	 */
	protected void doLookAndFeelCommands() {
		// Ids come from position in the installed list: the first look and feel gets 23011, the
		// second 23012, and so on. The id of a given look and feel therefore depends on install
		// order and on how many entries come before it.
		UIManager.LookAndFeelInfo[] lafis = UIManager
				.getInstalledLookAndFeels();
		for (int i = 0; i < lafis.length; i++) {
			// For example, i = 2 gives 23010 + 1 + 2 = 23013.
			int id = Integer.parseInt("23010") + 1 + i;
			new LookAndFeelCommand(getApplicationFrame(), Integer.toString(id),
					lafis[i].getClassName());
		}
	}

	/**
	 * checks if the specified look and feel is installed
	 * 
	 * @param lafClassName
	 *            the lafClass name
	 * @return a boolean value indicating if the laf is installed
	 */
	protected boolean contains(String lafClassName) {
		// Scans the installed list linearly and compares full class names with equals, so package
		// and case must match exactly. An empty list returns false.
		UIManager.LookAndFeelInfo[] lafis = UIManager
				.getInstalledLookAndFeels();
		for (int i = 0; i < lafis.length; i++) {
			if (lafis[i].getClassName().equals(
					lafClassName)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Creates a GroupSelectionCommand
	 */
	protected void doGroupSelectionCommand() {
		new GroupSelectionCommand(getApplicationFrame(), "23111");
	}

	/**
	 * Creates a UngroupSelectionCommand
	 */
	protected void doUngroupSelectionCommand() {
		new UngroupSelectionCommand(getApplicationFrame(), "23112");
	}

	/**
	 * Creates a germanSwitchLanguageCommand
	 */
	protected void doGermanSwitchLanguageCommand() {
		// Both language commands use one class and differ only in id and locale: 23515 with
		// Locale.GERMANY here, and 23516 with Locale.US in doEnglishSwitchLanguageCommand.
		new SwitchLanguageCommand(getApplicationFrame(),
				"23515", Locale.GERMANY, true);
	}

	/**
	 * Creates a englishSwitchLanguageCommand
	 */
	protected void doEnglishSwitchLanguageCommand() {
		new SwitchLanguageCommand(getApplicationFrame(),
				"23516", Locale.US, true);
	}

	/**
	 * Creates a StyleDialogCommand
	 */
	protected void doStyleDialogCommand() {
		new StyleDialogCommand(getApplicationFrame(), "23540");
	}

	/**
	 * Creates a do SaveStylesCommand
	 */
	protected void doSaveStylesCommand() {
		new SaveStylesCommand(getApplicationFrame(), "23541");
	}

	/**
	 * Creates a LoadStylesCommand
	 */
	protected void doLoadStylesCommand() {
		new LoadStylesCommand(getApplicationFrame(), "23542");
	}

	/**
	 * Creates a PreferencesCommand
	 */
	protected void doPreferencesCommand() {
		new PreferencesCommand(getApplicationFrame(), "23534",
				true);
	}

	/**
	 * Creates a AboutCommand
	 */
	protected void doAboutCommand() {
		new AboutCommand(getApplicationFrame(), "23601");
	}

	/**
	 * Creates a FitToViewportCommand
	 */
	protected void doFitToViewportCommand() {
		// The id 23136 is also the entry the arrange submenu in EditMenuLaunchTask lists, between
		// the align and flip groups.
		new FitToViewportCommand(getApplicationFrame(),
				"23136");
	}

	/**
	 * Creates a FloatCommand
	 */
	protected void doFloatCommand() {
		new FloatCommand(getApplicationFrame(), "23703");
	}

	/**
	 * Creates a HelpCommand
	 */
	protected void doHelpCommand() {
		// The help set path is derived from the frame title: trimmed, spaces turned into
		// underscores, lowercased, then wrapped as help/<name>.hs. For example, a title of " Graph
		// Editor " gives help/graph_editor.hs. The title is read only at this point, so a later
		// title change does not alter the path.
		String helpFile = "help/"
				+ getApplicationFrame().getTitle().trim().replace(' ', '_')
						.toLowerCase() + ".hs";
		// The main and context help commands are created together, so an override of this method
		// replaces both.
		new HelpCommand(getApplicationFrame(), "menu.help.main", helpFile);
		new ContextHelpCommand(getApplicationFrame(), "menu.help.context");
	}

	/**
	 * do debug commands
	 */
	protected void doDebugCommands() {
		// These entries share a few classes and differ only in the id passed, so the id is what
		// makes each one distinct. Ids such as 23028.0 contain a dot but are still plain strings.
		new DebugApplicationCommand(getApplicationFrame(),
				"23025");
		new DebugApplicationCommand(getApplicationFrame(),
				"23023");
		new DebugApplicationCommand(getApplicationFrame(),
				"23090");
		new DebugApplicationCommand(getApplicationFrame(),
				"23026");
		new DebugApplicationCommand(getApplicationFrame(),
				"23021");
		new DebugApplicationCommand(getApplicationFrame(),
				"23499");

		new DebugGraphCommand(getApplicationFrame(),
				"230170");
		new DebugGraphCommand(getApplicationFrame(),
				"23063");

		new DebugGraphCommand(getApplicationFrame(),
				"23050");
		new DebugGraphCommand(getApplicationFrame(),
				"23051");
		new DebugGraphCommand(getApplicationFrame(),
				"23498");
		new DebugGraphCommand(getApplicationFrame(),
				"23497");

		new DebugGraphCommand(getApplicationFrame(), "23028.0");
		new DebugGraphCommand(getApplicationFrame(), "23028.2");
		new DebugGraphCommand(getApplicationFrame(), "23028.3");
		new DebugGraphCommand(getApplicationFrame(), "23028.4");

		// The new view and MDI style commands are also built here, so overriding doDebugCommands
		// drops them too unless the override recreates them.
		new NewViewCommand(getApplicationFrame(), "23022");

		new MDIStyleCommand(getApplicationFrame(), "23501");
	}

	/**
	 * Creates a ToggleLeftColumnCommand
	 */
	protected void doToggleLeftColumnCommand() {
		new ToggleLeftColumnCommand(getApplicationFrame(),
				"Command.ToggleLeftColumn");
	}

	/**
	 * Creates a ToggleRightColumnCommand
	 */
	protected void doToggleRightColumnCommand() {
		new ToggleRightColumnCommand(getApplicationFrame(),
				"Command.ToggleRightColumn");
	}

	/**
	 * Creates TableCommands
	 */
	protected void doTableCommand() {
		// One TableCommand is created per table action. The key and the TableCommand constant go
		// in pairs; for example, comptable.remove.row goes with ROW_REMOVE.
		new TableCommand(getApplicationFrame(), "comptable.label.create",
				TableCommand.LABEL_CREATE);
		new TableCommand(getApplicationFrame(), "comptable.label.remove",
				TableCommand.LABEL_REMOVE);
		new TableCommand(getApplicationFrame(),
				"comptable.add.column.behind",
				TableCommand.COLUMN_ADD_BEHIND);
		new TableCommand(getApplicationFrame(),
				"comptable.add.column.before",
				TableCommand.COLUMN_ADD_BEFORE);
		new TableCommand(getApplicationFrame(),
				"comptable.remove.column", TableCommand.COLUMN_REMOVE);
		new TableCommand(getApplicationFrame(),
				"comptable.add.row.behind", TableCommand.ROW_ADD_BEHIND);
		new TableCommand(getApplicationFrame(),
				"comptable.add.row.before",
				TableCommand.ROW_ADD_BEFORE);
		new TableCommand(getApplicationFrame(), "comptable.remove.row",
				TableCommand.ROW_REMOVE);
	}

	/**
	 * Creates a ToggleAutomaticLayoutCommand
	 */
	protected void doToggleAutomaticLayoutCommand() {
		new ToggleAutomaticLayoutCommand(getApplicationFrame(),
				"23080");
	}

	/**
	 * creates the align commands
	 */
	protected void doAlignCommands() {
		// Each align command has its own class. These keys are the ones EditMenuLaunchTask lists
		// in its arrange submenu, so renaming one here needs the same change there.
		new AlignHorizontalLeftCommand(getApplicationFrame(),
				"Command.AlignHorizontalLeft");
		new AlignHorizontalCenterCommand(getApplicationFrame(),
				"Command.AlignHorizontalCenter");
		new AlignHorizontalRightCommand(getApplicationFrame(),
				"Command.AlignHorizontalRight");

		new AlignVerticalTopCommand(getApplicationFrame(),
				"Command.AlignVerticalTop");
		new AlignVerticalCenterCommand(getApplicationFrame(),
				"Command.AlignVerticalCenter");
		new AlignVerticalBottomCommand(getApplicationFrame(),
				"Command.AlignVerticalBottom");
	}

	/**
	 * creates the flip commands
	 */
	protected void doFlipCommands() {
		// The flip keys are also listed in the arrange submenu, after fit to viewport.
		new FlipXCommand(getApplicationFrame(), "Command.FlipX");
		new FlipYCommand(getApplicationFrame(), "Command.FlipY");
	}

	/**
	 * creates the stacking order commands
	 */
	protected void doStackingOrderCommands() {
		// The four stacking order keys form the last group of the arrange submenu, in this same
		// order.
		new ToFrontCommand(getApplicationFrame(), "Command.ToFront");
		new ToBackCommand(getApplicationFrame(), "Command.ToBack");
		new MoveForwardCommand(getApplicationFrame(), "Command.MoveForward");
		new MoveBackwardCommand(getApplicationFrame(), "Command.MoveBackward");
	}

	/**
	 * creates the insert image, table and chart commands
	 */
	protected void doInsertCommands() {
		// These three insert keys are added as plain entries to the edit menu by
		// EditMenuLaunchTask.
		new InsertImageCommand(getApplicationFrame(), "Command.InsertImage");
		new InsertTableCommand(getApplicationFrame(), "Command.InsertTable");
		new InsertChartCommand(getApplicationFrame(), "Command.InsertChart");
	}

	/**
	 * Creates a ShowPropertiesCommand
	 */
	protected void doShowPropertiesCommand() {
		// No id is passed here, yet the edit menu refers to this entry as Command.ShowProperties.
		new ShowPropertiesCommand(getApplicationFrame());
	}

	/**
	 * Creates a InsertCustomAttributeCommand
	 */
	protected void doInsertCustomAttributeCommand() {
		new InsertCustomAttributeCommand(getApplicationFrame(),
				"Command.InsertCustomAttribute");
	}

	/**
	 * Hook called once at the end of run() with the command registry typed as Object. The default
	 * does nothing, and an override has to cast the argument to use it.
	 */
	public void postCreate(Object commandRegistry) {
	}
}
