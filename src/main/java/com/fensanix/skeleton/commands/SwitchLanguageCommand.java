package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;

import java.util.Locale;

import javax.help.HelpBroker;

/**
 * SwitchLanguageCommand switches the language or locale of the application.
 */
public final class SwitchLanguageCommand extends CommonBaseCommand {

	private Locale locale;

	/**
	 * Constructor for SwitchLanguageCommand.
	 * 
	 * @param frame the application frame.
	 * @param id command id
	 * @param locale Switch to this locale
	 * @param enabled <code>true</code> enabled else disabled. 
	 */
	public SwitchLanguageCommand(ApplicationFrame frame, String id, Locale locale, boolean enabled) {
		super(frame, id);
		this.locale = locale;
		// The enabled state is fixed at construction from the caller's flag.
		setEnabled(enabled);
	}

	/**
	 * @see com.fensanix.generic.command.BaseCommand#perform(Object)
	 */
	public void perform(Object target) {
		super.perform(target);		
		// The frame locale changes first. The help system follows afterwards.
		getApplicationFrame().setLocale(locale);
		// Pick up the help set controller to switch the help set.
		updateHelpLocale();
	}
	
	private void updateHelpLocale() {
		HelpCommand helpCommand = (HelpCommand) 
			getApplicationFrame().getCommandRegistry().get(
					"menu.help.main");
		// Without a registered help command or help broker, the help locale is silently left
		// unchanged.
		if (helpCommand == null) {
			return;
		}
		HelpBroker hb = helpCommand.getHelpBroker();
		if (hb == null) {
			return;
		}
		// The broker gets the locale before the help set is reloaded, so the reload uses the new
		// language.
		hb.setLocale(locale);
		helpCommand.reloadHelpSet();
	}
}
