/*
 * Arranges the side containers of a Swing application frame in a grid of split panes: up to three
 * containers in a west column, up to three in an east column, and one south container. On
 * construction it takes the split panes from the frame's MDI component, assigns them to fields
 * according to how many containers each area holds, then applies resize weights and minimum sizes.
 * When the frame is shown it places the dividers and column widths, either from preferred sizes or
 * from a saved FrameLayoutSnapshot. Later calls hide or reveal single containers or whole columns
 * and keep minimum sizes and divider sizes in step, and getFrameLayoutSnapshot captures the
 * current arrangement so it can be restored later.
 */
package com.fensanix.skeleton.swing;

import com.fensanix.gui.container.Container;
import com.fensanix.gui.swing.document.DockMDIComponent;
import com.fensanix.gui.swing.document.PanelMDIComponent;
import com.fensanix.gui.swing.document.TabbedMDIComponent;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.UIManager;

public class SwingFrameLayoutController {

   /**
    * Panel indexes accepted by showSlidePanel(int). The three west indexes and the three east
    * indexes go to showColumnSlidePanel with left set to true or false, and SLIDE_PANEL_SOUTH goes
    * to showSouthSlidePanel.
    */
   public static final int SLIDE_PANEL_NORTH_WEST = 0;
   public static final int SLIDE_PANEL_WEST = 1;
   public static final int SLIDE_PANEL_SOUTH_WEST = 2;
   public static final int SLIDE_PANEL_EAST = 3;
   public static final int SLIDE_PANEL_SOUTH_EAST = 4;
   public static final int SLIDE_PANEL_NORTH_EAST = 5;
   public static final int SLIDE_PANEL_SOUTH = 6;

   /**
    * Minimum size that applyDefaultMinimumSizes gives every existing container before the
    * setupContainersMinimumSizes hook runs.
    */
   public static final Dimension DEFAULT_MINIMUM_SIZE = new Dimension(100, 100);

   /**
    * Weight that lookupResizeWeight falls back to when the weight map has no entry for a pane id,
    * or its entry is not a Double.
    */
   public final static double SPLITPANE_DEFAULT_RESIZE_WEIGHT =  0.0;

   /**
    * Keys of the map returned by setupSplitPanesResizeWeights. Each names one of the split-pane
    * fields below and is read back in applyResizeWeights.
    */
   public final static String  SPLITPANE_VERTICAL_LEFT = "splitpane_vertical_left";
   public final static String  SPLITPANE_VERTICAL_RIGHT = "splitpane_vertical_right";

   public final static String  SPLITPANE_HORIZONTAL_TOP_LEFT = "splitpane_horizontal_top_left";
   public final static String  SPLITPANE_HORIZONTAL_BOTTOM_LEFT = "splitpane_horizontal_bottom_left";
   public final static String  SPLITPANE_HORIZONTAL_TOP_RIGHT = "splitpane_horizontal_top_right";
   public final static String  SPLITPANE_HORIZONTAL_BOTTOM_RIGHT = "splitpane_horizontal_bottom_right";
   public final static String  SPLITPANE_HORIZONTAL_MIDDLE = "splitpane_horizontal_middle";

   /**
    * Minimum size given to a hidden container, so that it takes no space in its column's minimum
    * size.
    */
   private final static Dimension zeroSize = new Dimension(0, 0);

   /**
    * Supplies the containers, their layout constraints, the MDI component and the root frame or
    * applet.
    */
   private SwingApplicationFrame applicationFrame;

   /**
    * Whether the left or right column as a whole is shown. The toggle methods set these, and
    * showColumnSlidePanel sets them when the last visible container of a column is hidden or a
    * hidden column gets a container back.
    */
   private boolean leftColumnVisible = true;
   private boolean rightColumnVisible = true;
   /**
    * Left divider location and right column width, saved when a column is hidden. The toggle
    * methods and showColumnSlidePanel use them to put the column back at its old size.
    * getFrameLayoutSnapshot reports them while the column is hidden.
    */
   private int leftColumnDividerLocation;
   private int rightColumnWidth;
   /**
    * Split panes are assigned once by initializeSplitPanes and stay null when their area has too
    * few containers. Left and right separate a column from the rest. Top/bottom left and right
    * stack the containers within a column. Middle holds the south container.
    */
   private JSplitPane leftSplitPane;
   private JSplitPane rightSplitPane;
   private JSplitPane topRightSplitPane;
   private JSplitPane bottomRightSplitPane;
   private JSplitPane topLeftSplitPane;
   private JSplitPane bottomLeftSplitPane;
   private JSplitPane middleSplitPane;

   /**
    * Container whose parent split pane is reset when a column is toggled back on with no visible
    * container. If no subclass sets it, it is found lazily as the first existing container from
    * north to south.
    */
   private Container defaultWestContainer;
   private Container defaultEastContainer;

   /**
    * Results of getLayoutContainer for each column position, filled on first use. A matching
    * *Cached flag marks that the lookup was done, so a null result is also kept and not looked up
    * again.
    */
   private Container northEastContainer;
   private Container eastContainer;
   private Container southEastContainer;
   private Container northWestContainer;
   private Container westContainer;
   private Container southWestContainer;

   /**
    * Set once the split panes have been assigned, so initializeSplitPanes does its work at most
    * once.
    */
   private boolean layoutInitialized;
   private boolean northEastContainerCached;
   private boolean eastContainerCached;
   private boolean southEastContainerCached;
   private boolean northWestContainerCached;
   private boolean westContainerCached;
   private boolean southWestContainerCached;

   /**
    * Column panels: the left component of the left split pane and the right component of the right
    * split pane. They are set in updateColumnWidths and are null until then.
    */
   private JPanel leftPanel;
   private JPanel rightPanel;


   /**
    * Resize weights configured for the top-left and top-right panes. applyColumnSize puts them
    * back after forcing a weight of 1.0 while only the north container of the column is visible.
    */
   private double topRightResizeWeight;
   private double topLeftResizeWeight;

   /**
    * Container to the minimum size recorded by setupContainerMinimumSize. It is read back when a
    * container becomes visible again, because hidden containers have their minimum size
    * overwritten with zero.
    */
   private Map minimumSizes = new HashMap();
   /**
    * Saved layout to restore, or null when none was given. A null value makes onFrameShown derive
    * dividers and widths from preferred sizes and skip hiding any panel.
    */
   FrameLayoutSnapshot lastFrameLayoutSettings;

   /**
    * The split panes are assigned here, before the frame is shown. For an applet,
    * initializeSplitPanes also calls onFrameShown right away, because no componentShown listener
    * is installed.
    */
   public SwingFrameLayoutController(SwingApplicationFrame applicationFrame) {
      this.applicationFrame = applicationFrame;
      initializeSplitPanes();
      // Divider positions are applied when the frame is shown, once it has real sizes. The
      // listener removes itself, so showing the frame again keeps the current layout.
      if (!this.applicationFrame.isApplet()) {
    	// Outside an applet the root frame is expected to be a JFrame, since the cast would fail
    	// otherwise.
    	JFrame frame = (JFrame) (applicationFrame.getRootFrame());
    	frame.addComponentListener(new ComponentAdapter() {
    	  public void componentShown(final ComponentEvent e) {
    		e.getComponent().removeComponentListener(this);
    		onFrameShown();
    	  }
     	});
   	  }
   }

   /**
    * Moves the divider so the top component gets its preferred height. A null pane is ignored. For
    * example, a top component that prefers a height of 240 gets the divider at 240.
    */
   private void setDividerToTopPreferredHeight(JSplitPane pane) {
	  if (null == pane) return;
	  setDividerLocationPreservingWeight(pane, pane.getTopComponent().getPreferredSize().height);
   }

   /**
    * Sets the divider with the pane's resize weight held at 0 for the move, then puts the original
    * weight back, so the pane's weight is the same after the call as before. A null pane is
    * ignored.
    */
   private void setDividerLocationPreservingWeight(JSplitPane pane, int location) {	  
      if (null == pane) return;
      double resizeWeight = pane.getResizeWeight();
      pane.setResizeWeight(0.0d);
      pane.setDividerLocation(location);
      pane.setResizeWeight(resizeWeight);
   }

   /**
    * Places every horizontal divider. With no snapshot, each one goes to its top component's
    * preferred height. With a snapshot, the positions are read back in the same pairing that
    * getFrameLayoutSnapshot used to write them.
    */
   private void applyDividerPositions() {

      if (null == lastFrameLayoutSettings) {

    	  setDividerToTopPreferredHeight(getTopLeftSplitPane());
    	  setDividerToTopPreferredHeight(getBottomLeftSplitPane());
    	  setDividerToTopPreferredHeight(getTopRightSplitPane());
    	  setDividerToTopPreferredHeight(getBottomRightSplitPane());
    	  setDividerToTopPreferredHeight(getMiddleSplitPane());
          return;
      }

      // A two-container column has only the bottom-left pane, and the snapshot stored that pane's
      // divider as the west position, so it is restored from getWDividerPosition rather than from
      // the south-west value.
      if (null == getTopLeftSplitPane()) {
         if (null != getBottomLeftSplitPane()) {
        	setDividerLocationPreservingWeight(
               getBottomLeftSplitPane(), lastFrameLayoutSettings.getWDividerPosition());
         }
      } else {
    	 setDividerLocationPreservingWeight(
            getTopLeftSplitPane(), lastFrameLayoutSettings.getWDividerPosition());
	     if (null != getBottomLeftSplitPane()) {
	    	setDividerLocationPreservingWeight(
	           getBottomLeftSplitPane(),
	           lastFrameLayoutSettings.getSWDividerPosition());
	     }
      }

      // The east column is mirrored: the bottom-right pane alone takes the east position, and with
      // both panes present the top pane takes east and the bottom pane takes south-east.
      if (null == getTopRightSplitPane()) {
         if (null != getBottomRightSplitPane()) {
        	setDividerLocationPreservingWeight(
               getBottomRightSplitPane(),
               lastFrameLayoutSettings.getEDividerPosition());
         }
      } else {
    	 setDividerLocationPreservingWeight(
            getTopRightSplitPane(),
            lastFrameLayoutSettings.getEDividerPosition());
	     if (null != getBottomRightSplitPane()) {
	    	 setDividerLocationPreservingWeight(
	           getBottomRightSplitPane(),
	           lastFrameLayoutSettings.getSEDividerPosition());
	     }
      }

      if (getMiddleSplitPane() != null) {
    	 setDividerLocationPreservingWeight(
            getMiddleSplitPane(), lastFrameLayoutSettings.getSDividerPosition());
      }

   }

   /**
    * Runs once the frame has real sizes. The order matters: dividers first, then column widths and
    * minimum sizes, then hiding the panels the snapshot marked as not visible, which reads the
    * sizes set by the first two steps.
    */
   private void onFrameShown() {
	      applyDividerPositions();
	      updateColumnWidths();
	      if (null != lastFrameLayoutSettings) {
	         hideInvisibleSlidePanels();
	      }
   }

   /**
    * Puts each container the snapshot marks as not visible through its slide-panel method. Those
    * methods toggle, so a container that is still visible at this point gets hidden. The frame's
    * status and menu tools are refreshed afterwards, since column visibility may have changed.
    */
   private void hideInvisibleSlidePanels() {
      applicationFrame.getMDIComponent().postValidate();
      refreshLayout();

      if (true != lastFrameLayoutSettings.isSVisible() && getSouthContainer() != null) {
         showSouthSlidePanel(getSouthContainer());
      }

      if (true != lastFrameLayoutSettings.isSEVisible()) {
         if (getSouthEastContainer() != null) {
        	showColumnSlidePanel(getSouthEastContainer(), false);
         }
      }
      if (true != lastFrameLayoutSettings.isEVisible()) {
         if (getEastContainer() != null) {
            showColumnSlidePanel(getEastContainer(), false);
         }
      }
      if (true != lastFrameLayoutSettings.isNEVisible()) {
         if (getNorthEastContainer() != null) {
            showColumnSlidePanel(getNorthEastContainer(), false);
         }
      }

      if (true != lastFrameLayoutSettings.isSWVisible()) {
         if (getSouthWestContainer() != null) {
        	showColumnSlidePanel(getSouthWestContainer(), true);
         }
      }
      if (true != lastFrameLayoutSettings.isWVisible()) {
         if (getWestContainer() != null) {
            showColumnSlidePanel(getWestContainer(), true);
         }
      }
      if (true != lastFrameLayoutSettings.isNWVisible()) {
         if (getNorthWestContainer() != null) {
            showColumnSlidePanel(getNorthWestContainer(), true);
         }
      }

      applicationFrame.updateStatus(this, null);
      applicationFrame.getMenuTool().updateTools();

   }


   /**
    * Sets the width of each column panel. Each side picks one container, with bottom taking
    * priority over side and side over top, because the last non-null lookup wins. Without a
    * snapshot the width is that container's preferred width, otherwise the snapshot's column
    * width. The value -1 means the column has no container and its panel is left alone.
    */
   private final void updateColumnWidths() {

      Container container = null;

      if (getTopContainer(true) != null) {
    	 container = getTopContainer(true);
      }
      if (getSideContainer(true) != null) {
         container = getSideContainer(true);
      }
      if (getBottomContainer(true) != null) {
         container = getBottomContainer(true);
      }

      int leftWidth = -1;
      if (null != container) {
         if (null == lastFrameLayoutSettings) {
        	leftWidth = ((JComponent) container).getPreferredSize().width;
         } else {
        	leftWidth = lastFrameLayoutSettings.getWColumnWidth();
         }
      }

      container = null;
      if (getTopContainer(false) != null) {
         container = getTopContainer(false);
      }
      if (getSideContainer(false) != null) {
         container = getSideContainer(false);
      }
      if (getBottomContainer(false) != null) {
         container = getBottomContainer(false);
      }

      int rightWidth = -1;
      if (null != container) {
         if (null == lastFrameLayoutSettings) {
            rightWidth = ((JComponent) container).getPreferredSize().width;
         } else {
            rightWidth = lastFrameLayoutSettings.getEColumnWidth();
         }
      }
      // The column panels are taken from the vertical split panes here, and the other methods read
      // leftPanel and rightPanel only after this point. The current height is kept and only the
      // width changes.
      if (null != getRightSplitPane()) {
    	  rightPanel = ((JPanel) getRightSplitPane().getRightComponent());
      }
      if (rightWidth != -1) {
         rightPanel.setSize(rightWidth, getRightSplitPane().getRightComponent().getSize().height);
         rightPanel.setPreferredSize(new Dimension(rightWidth, getRightSplitPane().getRightComponent().getSize().height));
         updateRightMinimumSizes();
      }

      if (null != getLeftSplitPane()) {
    	  leftPanel = ((JPanel) getLeftSplitPane().getLeftComponent());
      }
      if (leftWidth != -1) {
          leftPanel.setSize(leftWidth, getLeftSplitPane().getLeftComponent().getSize().height);
          leftPanel.setPreferredSize(new Dimension(leftWidth, getLeftSplitPane().getLeftComponent().getSize().height));
          updateLeftMinimumSizes();
       }

   }

   /**
    * Gives each visible west container its recorded minimum size and each hidden one zero, then
    * sets the left panel's minimum to the widest of the three, as chosen by maxDimension. For
    * example, NW 100x100 visible, W hidden, and SW 150x80 visible give a panel minimum of 150x80.
    */
   private final void updateLeftMinimumSizes() {
      Dimension nwMinSize = new Dimension(0, 0);
      Dimension wMinSize = new Dimension(0, 0);
      Dimension swMinSize = new Dimension(0, 0);
      if (getNorthWestContainer() != null) {
         if (isNorthWestVisible()) {
            nwMinSize = (Dimension) minimumSizes.get(getNorthWestContainer());
            ((JComponent) getNorthWestContainer()).setMinimumSize(nwMinSize);
         } else {
            ((JComponent) getNorthWestContainer()).setMinimumSize(zeroSize);
         }
      }
      if (getWestContainer() != null) {
         if (isWestVisible()) {
            wMinSize = (Dimension) minimumSizes.get(getWestContainer());
            ((JComponent) getWestContainer()).setMinimumSize(wMinSize);
         } else {
            ((JComponent) getWestContainer()).setMinimumSize(zeroSize);
         }
      }
      // The hidden or missing entries stay at 0x0 here, so they never win the width comparison in
      // maxDimension.
      Dimension leftTopMinSize = maxDimension(nwMinSize, wMinSize);
      if (getSouthWestContainer() != null) {
         if (isSouthWestVisible()) {
            swMinSize = (Dimension) minimumSizes.get(getSouthWestContainer());
            ((JComponent) getSouthWestContainer()).setMinimumSize(swMinSize);
         } else {
            ((JComponent) getSouthWestContainer()).setMinimumSize(zeroSize);
         }
      }
      Dimension minSize = maxDimension(leftTopMinSize, swMinSize);
      if (leftPanel != null) {
     	 leftPanel.setMinimumSize(minSize);
      }
   }

   /**
    * Mirror of updateLeftMinimumSizes for the east containers and rightPanel.
    */
   private final void updateRightMinimumSizes() {
      Dimension neMinSize = new Dimension(0, 0);
      Dimension eMinSize = new Dimension(0, 0);
      Dimension seMinSize = new Dimension(0, 0);
      if (getNorthEastContainer() != null) {
         if (isNorthEastVisible()) {
            neMinSize = (Dimension) minimumSizes.get(getNorthEastContainer());
            ((JComponent) getNorthEastContainer()).setMinimumSize(neMinSize);
         } else {
            ((JComponent) getNorthEastContainer()).setMinimumSize(zeroSize);
         }
      }
      if (getEastContainer() != null) {
         if (isEastVisible()) {
            eMinSize = (Dimension) minimumSizes.get(getEastContainer());
            ((JComponent) getEastContainer()).setMinimumSize(eMinSize);
         } else {
            ((JComponent) getEastContainer()).setMinimumSize(zeroSize);
         }
      }
      Dimension rightTopMinSize = maxDimension(neMinSize, eMinSize);
      if (getSouthEastContainer() != null) {
         if (isSouthEastVisible()) {
            seMinSize = (Dimension) minimumSizes.get(getSouthEastContainer());
            ((JComponent) getSouthEastContainer()).setMinimumSize(seMinSize);
         } else {
            ((JComponent) getSouthEastContainer()).setMinimumSize(zeroSize);
         }
      }
      Dimension minSize = maxDimension(rightTopMinSize, seMinSize);
      if (rightPanel != null) {
    	 rightPanel.setMinimumSize(minSize);
      }
   }

   /**
    * Returns whichever argument is wider, as a whole Dimension. Heights are not combined, so
    * 150x80 against 100x100 gives 150x80. On a tie it returns d2. A null argument yields the other
    * one, and two nulls yield zeroSize.
    */
   private Dimension maxDimension(Dimension d1, Dimension d2) {
      if (null == d1) {
         if (null == d2) {
            return zeroSize;
         }
         return d2;
      }
      if (null == d2) {
         return d1;
      }
      if (d1.width > d2.width) {
         return d1;
      }
      return d2;
   }

   public final boolean isLeftColumnVisible() {
      return leftColumnVisible;
   }

   public final boolean isRightColumnVisible() {
      return rightColumnVisible;
   }

   /**
    * Finds which column position the container occupies and toggles it through
    * showSlidePanel(int). It returns false when the container holds no position. The container
    * must not be null, since equals is called on it. Positions are checked in the order NW, SW, W,
    * NE, SE, E, S, so the first match wins.
    */
   public final boolean showSlidePanel(Container container) {
      boolean result = false;
      if (container.equals(getNorthWestContainer())) {
         result = true;
         showSlidePanel(SLIDE_PANEL_NORTH_WEST);
      } else if (container.equals(getSouthWestContainer())) {
         result = true;
         showSlidePanel(SLIDE_PANEL_SOUTH_WEST);
      } else if (container.equals(getWestContainer())) {
         result = true;
         showSlidePanel(SLIDE_PANEL_WEST);
      } else if (container.equals(getNorthEastContainer())) {
         result = true;
         showSlidePanel(SLIDE_PANEL_NORTH_EAST);
      } else if (container.equals(getSouthEastContainer())) {
         result = true;
         showSlidePanel(SLIDE_PANEL_SOUTH_EAST);
      } else if (container.equals(getEastContainer())) {
         result = true;
         showSlidePanel(SLIDE_PANEL_EAST);
      } else if (container.equals(getSouthContainer())) {
         result = true;
         showSlidePanel(SLIDE_PANEL_SOUTH);
      }
      return result;
   }

   /**
    * Toggles the panel at the given index if that position has a container. Any index other than
    * the SLIDE_PANEL_* values does nothing.
    */
   public void showSlidePanel(int panelIndex) {
      switch (panelIndex) {
         case SLIDE_PANEL_NORTH_WEST: {
            if (getNorthWestContainer() != null) {
               showColumnSlidePanel(getNorthWestContainer(), true);
            }
         }
         break;

         case SLIDE_PANEL_SOUTH_WEST: {
            if (getSouthWestContainer() != null) {
               showColumnSlidePanel(getSouthWestContainer(), true);
            }
         }
         break;

         case SLIDE_PANEL_WEST: {
            if (getWestContainer() != null) {
               showColumnSlidePanel(getWestContainer(), true);
            }
         }
         break;

         case SLIDE_PANEL_NORTH_EAST: {
            if (getNorthEastContainer() != null) {
               showColumnSlidePanel(getNorthEastContainer(), false);
            }
         }
         break;

         case SLIDE_PANEL_SOUTH_EAST: {
            if (getSouthEastContainer() != null) {
               showColumnSlidePanel(getSouthEastContainer(), false);
            }
         }
         break;

         case SLIDE_PANEL_EAST: {
            if (getEastContainer() != null) {
               showColumnSlidePanel(getEastContainer(), false);
            }
         }
         break;

         case SLIDE_PANEL_SOUTH: {
            if (getSouthContainer() != null) {
               showSouthSlidePanel(getSouthContainer());
            }
         }
         break;

      }
   }

   /**
    * Assigns the split panes supplied by the MDI component to the pane fields. A column with n
    * containers uses n-1 horizontal panes: with two, only the bottom pane, and with three, top and
    * bottom. It also uses one vertical pane whenever it has any container, and the middle pane
    * exists only with a south container. With three left, a south and three right containers the
    * seven panes go top-left 0, bottom-left 1, top-right 2, bottom-right 3, middle 4, right 5,
    * left 6.
    */
   private final void initializeSplitPanes() {
      if (true != layoutInitialized) {

         JSplitPane[] splitPanes = null;

         // The split panes come from whichever of the three MDI component types is in use.
         // splitPanes stays null if the component is none of them.
         if (getApplicationFrame().getMDIComponent() instanceof TabbedMDIComponent) {
            // Search for a tabbed mdi component
            splitPanes = ((TabbedMDIComponent) getApplicationFrame().getMDIComponent()).getSplitpanes();
         } else if (getApplicationFrame().getMDIComponent() instanceof PanelMDIComponent) {
            // Search for a panel mdi component
            splitPanes = ((PanelMDIComponent) getApplicationFrame().getMDIComponent()).getSplitpanes();
         } else if (getApplicationFrame().getMDIComponent() instanceof DockMDIComponent) {
            // Search for a dock mdi component
            splitPanes = ((DockMDIComponent) getApplicationFrame().getMDIComponent()).getSplitpanes();
         }

         // The counts and the presence of a south container select the case, and the array length
         // the MDI component returns has to match that case's highest index plus one.
         int leftAreas = countLeftContainers();
         int rightAreas = countRightContainers();

         boolean withMiddle = true;
         if (null == getSouthContainer()) {
            withMiddle = false;
         }

         switch (leftAreas) {
            case 0: {
               log("0 container on the left");
               if (true == withMiddle) {
                  log("One container in the South");
                  setMiddleSplitPane(splitPanes[0]);
                  switch(rightAreas) {
                     case 0: {
                        log("0 container on the right");
                     }
                     break;
                     case 1: {
                        log("1 container on the right");
                        setRightSplitPane(splitPanes[1]);
                     }
                     break;
                     case 2: {
                        log("2 container on the right");
                        setBottomRightSplitPane(splitPanes[1]);
                        setRightSplitPane(splitPanes[2]);
                     }
                     break;
                     case 3: {
                        log("3 container on the right");
                        setTopRightSplitPane(splitPanes[1]);
                        setBottomRightSplitPane(splitPanes[2]);
                        setRightSplitPane(splitPanes[3]);
                     }
                     break;
                  }
               } else {
            	  log("No container in the South");
                  switch(rightAreas) {
                     case 0: {
                        log("0 container on the right");
                     }
                     break;
                     case 1: {
                        log("1 container on the right");
                        setRightSplitPane(splitPanes[0]);
                     }
                     break;
                     case 2: {
                        log("2 container on the right");
                        setBottomRightSplitPane(splitPanes[0]);
                        setRightSplitPane(splitPanes[1]);
                     }
                     break;
                     case 3: {
                        log("3 container on the right");
                        setTopRightSplitPane(splitPanes[0]);
                        setBottomRightSplitPane(splitPanes[1]);
                        setRightSplitPane(splitPanes[2]);
                     }
                     break;
                  }
               }
            }
            break;
            case 1: {
               log("1 container on the left");
               if (true == withMiddle) {
                  log("One container in the South");
                  switch(rightAreas) {
                     case 0: {
                        log("0 container on the right");
                        setMiddleSplitPane(splitPanes[0]);
                        setLeftSplitPane(splitPanes[1]);
                     }
                     break;
                     case 1: {
                        log("1 container on the right");
                        setMiddleSplitPane(splitPanes[0]);
                        setRightSplitPane(splitPanes[1]);
                        setLeftSplitPane(splitPanes[2]);
                     }
                     break;
                     case 2: {
                        log("2 container on the right");
                        setBottomRightSplitPane(splitPanes[0]);
                        setMiddleSplitPane(splitPanes[1]);
                        setRightSplitPane(splitPanes[2]);
                        setLeftSplitPane(splitPanes[3]);
                     }
                     break;
                     case 3: {
                        log("3 container on the right");
                        setTopRightSplitPane(splitPanes[0]);
                        setBottomRightSplitPane(splitPanes[1]);
                        setMiddleSplitPane(splitPanes[2]);
                        setRightSplitPane(splitPanes[3]);
                        setLeftSplitPane(splitPanes[4]);
                     }
                     break;
                  }
               } else {
                  log("No container in the South");
                  switch(rightAreas) {
                     case 0: {
                        log("0 container on the right");
                        setLeftSplitPane(splitPanes[0]);
                     }
                     break;
                     case 1: {
                        log("1 container on the right");
                        setRightSplitPane(splitPanes[0]);
                        setLeftSplitPane(splitPanes[1]);
                     }
                     break;
                     case 2: {
                        log("2 container on the right");
                        setBottomRightSplitPane(splitPanes[0]);
                        setRightSplitPane(splitPanes[1]);
                        setLeftSplitPane(splitPanes[2]);
                     }
                     break;
                     case 3: {
                        log("3 container on the right");
                        setTopRightSplitPane(splitPanes[0]);
                        setBottomRightSplitPane(splitPanes[1]);
                        setRightSplitPane(splitPanes[2]);
                        setLeftSplitPane(splitPanes[3]);
                     }
                     break;
                  }
               }
            }
            break;
            case 2: {
               log("2 containers on the left");
               if (true == withMiddle) {
                  log("One container in the South");
                  switch(rightAreas) {
                     case 0: {
                        log("0 container on the right");
                        setBottomLeftSplitPane(splitPanes[0]);
                        setMiddleSplitPane(splitPanes[1]);
                        setLeftSplitPane(splitPanes[2]);
                     }
                     break;
                     case 1: {
                        log("1 container on the right");
                        setBottomLeftSplitPane(splitPanes[0]);
                        setMiddleSplitPane(splitPanes[1]);
                        setRightSplitPane(splitPanes[2]);
                        setLeftSplitPane(splitPanes[3]);
                     }
                     break;
                     case 2: {
                        log("2 container on the right");
                        setBottomLeftSplitPane(splitPanes[0]);
                        setBottomRightSplitPane(splitPanes[1]);
                        setMiddleSplitPane(splitPanes[2]);
                        setRightSplitPane(splitPanes[3]);
                        setLeftSplitPane(splitPanes[4]);
                     }
                     break;
                     case 3: {
                        log("3 container on the right");
                        setBottomLeftSplitPane(splitPanes[0]);
                        setTopRightSplitPane(splitPanes[1]);
                        setBottomRightSplitPane(splitPanes[2]);
                        setMiddleSplitPane(splitPanes[3]);
                        setRightSplitPane(splitPanes[4]);
                        setLeftSplitPane(splitPanes[5]);
                     }
                     break;
                  }
               } else {
                  log("No container in the South");
                  switch(rightAreas) {
                     case 0: {
                        log("0 container on the right");
                        setBottomLeftSplitPane(splitPanes[0]);
                        setLeftSplitPane(splitPanes[1]);
                     }
                     break;
                     case 1: {
                        log("1 container on the right");
                        setBottomLeftSplitPane(splitPanes[0]);
                        setRightSplitPane(splitPanes[1]);
                        setLeftSplitPane(splitPanes[2]);
                     }
                     break;
                     case 2: {
                        log("2 container on the right");
                        setBottomLeftSplitPane(splitPanes[0]);
                        setBottomRightSplitPane(splitPanes[1]);
                        setRightSplitPane(splitPanes[2]);
                        setLeftSplitPane(splitPanes[3]);
                     }
                     break;
                     case 3: {
                        log("3 container on the right");
                        setBottomLeftSplitPane(splitPanes[0]);
                        setTopRightSplitPane(splitPanes[1]);
                        setBottomRightSplitPane(splitPanes[2]);
                        setRightSplitPane(splitPanes[3]);
                        setLeftSplitPane(splitPanes[4]);
                     }
                     break;
                  }
               }
            }
            break;
            case 3: {
               log("3 containers on the left");
               setTopLeftSplitPane(splitPanes[0]);
               setBottomLeftSplitPane(splitPanes[1]);
               if (true == withMiddle) {
                  log("One container in the South");
                  switch(rightAreas) {
                     case 0: {
                        log("0 container on the right");
                        setTopLeftSplitPane(splitPanes[0]);
                        setBottomLeftSplitPane(splitPanes[1]);
                        setMiddleSplitPane(splitPanes[2]);
                        setLeftSplitPane(splitPanes[3]);
                     }
                     break;
                     case 1: {
                        log("1 container on the right");
                        setTopLeftSplitPane(splitPanes[0]);
                        setBottomLeftSplitPane(splitPanes[1]);
                        setMiddleSplitPane(splitPanes[2]);
                        setRightSplitPane(splitPanes[3]);
                        setLeftSplitPane(splitPanes[4]);
                     }
                     break;
                     case 2: {
                        log("2 container on the right");
                        setTopLeftSplitPane(splitPanes[0]);
                        setBottomLeftSplitPane(splitPanes[1]);
                        setBottomRightSplitPane(splitPanes[2]);
                        setMiddleSplitPane(splitPanes[3]);
                        setRightSplitPane(splitPanes[4]);
                        setLeftSplitPane(splitPanes[5]);
                     }
                     break;
                     case 3: {
                        log("3 container on the right");
                        setTopLeftSplitPane(splitPanes[0]);
                        setBottomLeftSplitPane(splitPanes[1]);
                        setTopRightSplitPane(splitPanes[2]);
                        setBottomRightSplitPane(splitPanes[3]);
                        setMiddleSplitPane(splitPanes[4]);
                        setRightSplitPane(splitPanes[5]);
                        setLeftSplitPane(splitPanes[6]);
                     }
                     break;
                  }
               } else {
                  log("No container in the South");
                  switch(rightAreas) {
                     case 0: {
                        log("0 container on the right");
                        setTopLeftSplitPane(splitPanes[0]);
                        setBottomLeftSplitPane(splitPanes[1]);
                        setLeftSplitPane(splitPanes[2]);
                     }
                     break;
                     case 1: {
                        log("1 container on the right");
                        setTopLeftSplitPane(splitPanes[0]);
                        setBottomLeftSplitPane(splitPanes[1]);
                        setRightSplitPane(splitPanes[2]);
                        setLeftSplitPane(splitPanes[3]);
                     }
                     break;
                     case 2: {
                        log("2 container on the right");
                        setTopLeftSplitPane(splitPanes[0]);
                        setBottomLeftSplitPane(splitPanes[1]);
                        setBottomRightSplitPane(splitPanes[2]);
                        setRightSplitPane(splitPanes[3]);
                        setLeftSplitPane(splitPanes[4]);
                     }
                     break;
                     case 3: {
                        log("3 container on the right");
                        setTopLeftSplitPane(splitPanes[0]);
                        setBottomLeftSplitPane(splitPanes[1]);
                        setTopRightSplitPane(splitPanes[2]);
                        setBottomRightSplitPane(splitPanes[3]);
                        setRightSplitPane(splitPanes[4]);
                        setLeftSplitPane(splitPanes[5]);
                     }
                     break;
                  }
               }
            }
            break;
         }

         // Set before the follow-up steps so the split-pane fields count as final. The follow-up
         // steps run in order: weights first, then the initial-size hook, then default minimum
         // sizes followed by the minimum-size hook.
         layoutInitialized = true;

         applyResizeWeights();
         setupContainersInitialSizes();
         applyDefaultMinimumSizes();

         // An applet gets no componentShown callback from the constructor, so the shown-frame work
         // runs here.
         if (getApplicationFrame().isApplet()) {
        	onFrameShown();
         }

      }
   }

   /**
    * Applies the configured weight to each pane that exists. The top-left and top-right weights
    * are also kept in fields so applyColumnSize can restore them after forcing 1.0.
    */
   private final void applyResizeWeights() {
      HashMap resizeWeights = setupSplitPanesResizeWeights();
      if (null != getRightSplitPane()) {
         getRightSplitPane().setResizeWeight(
        	lookupResizeWeight(resizeWeights, SPLITPANE_VERTICAL_RIGHT));
      }
      if (null != getBottomRightSplitPane()) {
         getBottomRightSplitPane().setResizeWeight(
            lookupResizeWeight(resizeWeights, SPLITPANE_HORIZONTAL_BOTTOM_RIGHT));
      }
      if (null != getLeftSplitPane()) {
         getLeftSplitPane().setResizeWeight(
        	lookupResizeWeight(resizeWeights, SPLITPANE_VERTICAL_LEFT));
      }
      if (null != getTopRightSplitPane()) {
         getTopRightSplitPane().setResizeWeight(
        	lookupResizeWeight(resizeWeights, SPLITPANE_HORIZONTAL_TOP_RIGHT));
         topRightResizeWeight = getTopRightSplitPane().getResizeWeight();
      }
      if (null != getTopLeftSplitPane()) {
         getTopLeftSplitPane().setResizeWeight(
        	lookupResizeWeight(resizeWeights, SPLITPANE_HORIZONTAL_TOP_LEFT));
         topLeftResizeWeight = getTopLeftSplitPane().getResizeWeight();
      }
      if (null != getBottomLeftSplitPane()) {
         getBottomLeftSplitPane().setResizeWeight(
        	lookupResizeWeight(resizeWeights, SPLITPANE_HORIZONTAL_BOTTOM_LEFT));
      }
      if (null != getMiddleSplitPane()) {
         getMiddleSplitPane().setResizeWeight(
        	lookupResizeWeight(resizeWeights, SPLITPANE_HORIZONTAL_MIDDLE));
      }
      refreshLayout();
   }

   /**
    * Returns the Double stored under the pane id, or the default weight of 0.0 when the entry is
    * missing or of another type. For example, an entry of Float 0.3 would yield 0.0.
    */
   private final double lookupResizeWeight(HashMap resizeWeights, String splitPaneId) {

      if (null == resizeWeights.get(splitPaneId)) {
         return SPLITPANE_DEFAULT_RESIZE_WEIGHT;
      }
      if (false == (resizeWeights.get(splitPaneId) instanceof Double)) {
         return SPLITPANE_DEFAULT_RESIZE_WEIGHT;
      }
      return ((Double) resizeWeights.get(splitPaneId)).doubleValue();
   }

   /**
    * Overridable source of split-pane weights. In JSplitPane a weight of 0 gives all extra space
    * to the right or bottom component, and 1 gives it to the left or top. So the defaults keep
    * both side columns at their width while the frame grows, and split extra height evenly inside
    * each column.
    */
   protected HashMap setupSplitPanesResizeWeights() {
     HashMap resizeWeights = new HashMap();
     resizeWeights.put(SPLITPANE_VERTICAL_LEFT, new Double(0));
     resizeWeights.put(SPLITPANE_VERTICAL_RIGHT, new Double(1));
     resizeWeights.put(SPLITPANE_HORIZONTAL_TOP_LEFT, new Double(0.5d));
     resizeWeights.put(SPLITPANE_HORIZONTAL_BOTTOM_LEFT, new Double(0.5d));
     resizeWeights.put(SPLITPANE_HORIZONTAL_TOP_RIGHT, new Double(0.5d));
     resizeWeights.put(SPLITPANE_HORIZONTAL_BOTTOM_RIGHT, new Double(0.5d));
     resizeWeights.put(SPLITPANE_HORIZONTAL_MIDDLE, new Double(0));
     return resizeWeights;
   }

   /**
    * Hook run after the resize weights are applied. A subclass can call setupContainerInitialSize
    * here.
    */
   protected void setupContainersInitialSizes() {
   }

   /**
    * Gives each existing container the default minimum and records it, then lets a subclass
    * override any of them through setupContainersMinimumSizes, which runs last.
    */
   private final void applyDefaultMinimumSizes() {
      setupContainerMinimumSize(getNorthWestContainer(), DEFAULT_MINIMUM_SIZE);
      setupContainerMinimumSize(getWestContainer(), DEFAULT_MINIMUM_SIZE);
      setupContainerMinimumSize(getSouthWestContainer(), DEFAULT_MINIMUM_SIZE);
      setupContainerMinimumSize(getNorthEastContainer(), DEFAULT_MINIMUM_SIZE);
      setupContainerMinimumSize(getEastContainer(), DEFAULT_MINIMUM_SIZE);
      setupContainerMinimumSize(getSouthEastContainer(), DEFAULT_MINIMUM_SIZE);
      setupContainerMinimumSize(getSouthContainer(), DEFAULT_MINIMUM_SIZE);
      setupContainersMinimumSizes();
   }

   protected void setupContainersMinimumSizes() {
   }

   /**
    * Sets the minimum size and records it in minimumSizes. The recorded value is what the
    * container gets back whenever it is shown again. A null container is ignored.
    */
   protected final void setupContainerMinimumSize(Container container, Dimension size) {

      if (null == container) return;

      ((JComponent) container).setMinimumSize(size);
      minimumSizes.put(container, size);

   }

   /**
    * Sets the container's current size and then turns that size into preferred sizes through
    * applyColumnSize, since the split panes lay out by preferred size.
    */
   protected final void setupContainerInitialSize(Container container, Dimension size) {
      if (null != container) {
         ((JComponent) container).setSize(size);
         applyCurrentSize(container);
      }
   }

   /**
    * Feeds a container's current size back as its preferred size, using the same column width
    * rules as applyColumnSize. A null container is ignored.
    */
   private final void applyCurrentSize(Container container) {
      if (null != container) {
         applyColumnSize((JComponent) container, ((JComponent) container).getSize());
      }
   }

   private final void log(String msg) {
   }

   private final JSplitPane getBottomLeftSplitPane() {
      return bottomLeftSplitPane;
   }

   private final JSplitPane getTopLeftSplitPane() {
      return topLeftSplitPane;
   }

   private final JSplitPane getBottomRightSplitPane() {
      return bottomRightSplitPane;
   }

   private final JSplitPane getTopRightSplitPane() {
      return topRightSplitPane;
   }

   private final JSplitPane getMiddleSplitPane() {
      return middleSplitPane;
   }

   private final JSplitPane getLeftSplitPane() {
      return leftSplitPane;
   }

   private final JSplitPane getRightSplitPane() {
      return rightSplitPane;
   }

   /**
    * Hides or shows the left column as a whole. The left split pane must exist. On hide, the
    * divider location is saved. On show, it is restored, and if every west container was hidden
    * they are all made visible again. When the column has two or three containers, the parent
    * split pane of the default west container is reset to preferred sizes; the parent is cast to
    * JSplitPane for that.
    */
   public final void toggleLeftColumn() {
      if (true == leftColumnVisible) {
         leftColumnDividerLocation = getLeftSplitPane().getDividerLocation();
         leftColumnVisible = false;
         getLeftSplitPane().getLeftComponent().setVisible(false);
      } else {
         leftColumnVisible = true;
         getLeftSplitPane().getLeftComponent().setVisible(true);
         getLeftSplitPane().setDividerLocation(leftColumnDividerLocation);
         if (false == hasVisibleLeftContainer()) {
            if (null != getWestContainer()) {
               ((Component) getWestContainer()).setVisible(true);
            }
            if (null != getNorthWestContainer()) {
               ((Component) getNorthWestContainer()).setVisible(true);
            }
            if (null != getSouthWestContainer()) {
               ((Component) getSouthWestContainer()).setVisible(true);
            }
            updateLeftMinimumSizes();
            if (countLeftContainers() != 1) {
               ((JSplitPane) ((Component) getDefaultWestContainer()).getParent()).resetToPreferredSizes();
            }
         }
         updateDividerSizes(true);
      }
   }

   /**
    * Divider width from the current look and feel. It is used to open dividers again and to allow
    * for the divider in height and width arithmetic.
    */
   protected int getDefaultDividerSize() {
     return UIManager.getInt("SplitPane.dividerSize");
   }

   /**
    * Mirror of toggleLeftColumn, but for the right column it saves a width rather than a divider
    * location. On show, the divider is set to the pane width minus the saved width minus one
    * divider. For example, 1200 - 300 - 10 gives 890, and a negative result is clamped to 0.
    */
   public final void toggleRightColumn() {
      if (true == rightColumnVisible) {
         rightColumnWidth = getRightSplitPane().getRightComponent().getWidth();
         rightColumnVisible = false;
         getRightSplitPane().getRightComponent().setVisible(false);
      } else {
         rightColumnVisible = true;
         getRightSplitPane().getRightComponent().setVisible(true);
         int dividerLocation = getRightSplitPane().getWidth() - rightColumnWidth - getDefaultDividerSize();
         getRightSplitPane().setDividerLocation(dividerLocation < 0 ? 0 : dividerLocation);
         if (false == hasVisibleRightContainer()) {
            if (null != getNorthEastContainer()) {
               ((Component) getNorthEastContainer()).setVisible(true);
            }
            if (null != getEastContainer()) {
               ((Component) getEastContainer()).setVisible(true);
            }
            if (null != getSouthEastContainer()) {
               ((Component) getSouthEastContainer()).setVisible(true);
            }
            updateRightMinimumSizes();
            if (countRightContainers() != 1) {
               ((JSplitPane) ((Component) getDefaultEastContainer()).getParent()).resetToPreferredSizes();
            }
         }
         updateDividerSizes(false);
      }
   }

   private final void refreshLayout() {
   }

   /**
    * Turns the current size of every visible container into its preferred size. This runs before a
    * toggle or snapshot, so later layout passes and getFrameLayoutSnapshot see what the user last
    * dragged to.
    */
   private final void updateVisibleContainerSizes() {
      if (true == isTopContainerVisible(true)) {
         applyCurrentSize(getTopContainer(true));
      }
      if (true == isSideContainerVisible(true)) {
         applyCurrentSize(getSideContainer(true));
      }
      if (true == isLowerContainerVisible(true)) {
         applyCurrentSize(getBottomContainer(true));
      }
      if (true == isTopContainerVisible(false)) {
         applyCurrentSize(getTopContainer(false));
      }
      if (true == isSideContainerVisible(false)) {
         applyCurrentSize(getSideContainer(false));
      }
      if (true == isLowerContainerVisible(false)) {
         applyCurrentSize(getBottomContainer(false));
      }
      if (true == isSouthVisible()) {
         applyCurrentSize(getSouthContainer());
      }
   }

   /**
    * Toggles one column container: a visible one is hidden, and a hidden one is shown. Afterwards
    * it revalidates the column's horizontal panes and recomputes the divider sizes for that
    * column.
    */
   protected final void showColumnSlidePanel(Container container, boolean left) {

      if (((Component) container).isVisible()) {

         JComponent column = (JComponent) container;
         java.awt.Container parent = column.getParent();
         Dimension newSize = column.getSize();
         if (parent != null) {
            if (parent instanceof JSplitPane) {
               JSplitPane parentSplitPane = (JSplitPane) parent;
               JComponent theOtherColumn = (JComponent) parentSplitPane.getTopComponent();
               // When the container is the bottom component and the top one is already hidden, its
               // height is reduced by the top's preferred height before it is stored.
               if (parentSplitPane.getBottomComponent() instanceof JComponent) {
                  if (parentSplitPane.getBottomComponent().equals(column)) {
                     if (!theOtherColumn.isVisible()) {
                        newSize = new Dimension(
                           newSize.width, newSize.height - computeColumnPreferredSize(theOtherColumn).height);
                     }
                  }
               }
            }
         }
         applyColumnSize(column, newSize);

         ((Component) container).setVisible(false);

         updateVisibleContainerSizes();

         refreshLayout();

         if (left) {
            updateLeftMinimumSizes();
         } else {
            updateRightMinimumSizes();
         }

         // Hiding the last visible container also hides the whole column. The divider location or
         // width is saved first so the column can reopen at the same size.
         if (!hasVisibleColumnContainers(left) && isColumnVisible(left)) {
            if (left) {
               leftColumnDividerLocation = getLeftSplitPane().getDividerLocation();
            } else {
               rightColumnWidth = getRightSplitPane().getRightComponent().getWidth();
            }
            if (left) {
               leftColumnVisible = false;
            } else {
               rightColumnVisible = false;
            }
            if (left) {
               getLeftSplitPane().getLeftComponent().setVisible(false);
            } else {
               getRightSplitPane().getRightComponent().setVisible(false);
            }
         }

      } else {

         // A container cannot be shown inside a hidden column, so the column is reopened first, at
         // its saved divider location or width.
         if (false == isColumnVisible(left)) {
            if (left) {
               leftColumnVisible = true;
               getLeftSplitPane().getLeftComponent().setVisible(true);
               getLeftSplitPane().setDividerLocation(leftColumnDividerLocation);
            } else {
               rightColumnVisible = true;
               getRightSplitPane().getRightComponent().setVisible(true);
               int dividerLocation = getRightSplitPane().getWidth() - rightColumnWidth - getDefaultDividerSize();
               getRightSplitPane().setDividerLocation(dividerLocation < 0 ? 0 : dividerLocation);
            }
         }

         // A container that was collapsed to zero height gets its recorded minimum height back,
         // both as its current size and as its preferred size, so it does not reappear with no
         // height.
         JComponent selectedColumn;
         if ((selectedColumn = (JComponent) container).getSize().getHeight() == 0) {
            selectedColumn.setSize(selectedColumn.getSize().width,
               ((Dimension) minimumSizes.get(selectedColumn)).height);
         }
         if ((selectedColumn).getPreferredSize().getHeight() == 0) {
            selectedColumn.setPreferredSize(
               new java.awt.Dimension(selectedColumn.getPreferredSize().width,
               ((Dimension) minimumSizes.get(selectedColumn)).height));
         }

         selectedColumn.setVisible(true);

         updateVisibleContainerSizes();

         refreshLayout();

         if (left) {
            updateLeftMinimumSizes();
         } else {
            updateRightMinimumSizes();
         }

         java.awt.Container parent;
         if ((parent = selectedColumn.getParent()) != null) {
            JSplitPane parentSplitPane;
            if (parent instanceof JSplitPane) {
               parentSplitPane = (JSplitPane) parent;
               JComponent topComponent;
               topComponent = (JComponent) parentSplitPane.getTopComponent();
               // Space for the shown container is taken from the top component of its split pane.
               // For example, a top component 600 high with a 200-high container and a 10-pixel
               // divider becomes 390 high, and the divider moves to 390.
               if (!topComponent.equals(selectedColumn)) {
                  applyColumnSize(topComponent,
                     new Dimension(topComponent.getWidth(),
                     topComponent.getHeight() - selectedColumn.getHeight() - getDefaultDividerSize()));
               }
               parentSplitPane.setDividerLocation(computeColumnPreferredSize(topComponent).height);

               java.awt.Container grandParent;
               // The same is done one level up when the split pane sits inside another, which is
               // the case in a three-container column, unless the upper pane's top component is
               // this pane itself.
               if ((grandParent = parentSplitPane.getParent()) instanceof JSplitPane) {
                  JSplitPane grandParentSplitPane;
                  grandParentSplitPane = (JSplitPane) grandParent;
                  JComponent grandParentTopComponent;
                  if ((grandParentTopComponent = (JComponent) grandParentSplitPane.getTopComponent()) != null
                     && !grandParentTopComponent.equals(parentSplitPane)) {
                     applyColumnSize(grandParentTopComponent,
                        new Dimension(grandParentTopComponent.getWidth(),
                        grandParentTopComponent.getHeight() - selectedColumn.getHeight() - getDefaultDividerSize()));
                  }
                  if (null != grandParentTopComponent) {
                     grandParentSplitPane.setDividerLocation(
                        computeColumnPreferredSize(grandParentTopComponent).height);
                  }

               }
            }
         }

      }

      // Update split panes size
      validateSplitPanes(left);

      // remove or add space for dividers
      updateDividerSizes(left);
   }

   /**
    * Revalidates the column's top and bottom split panes so their children are laid out with the
    * new sizes. Null panes are skipped.
    */
   private void validateSplitPanes(boolean left) {
      JSplitPane splitPanes[] = new JSplitPane[2];
      if (left) {
         splitPanes[0] = getTopLeftSplitPane();
         splitPanes[1] = getBottomLeftSplitPane();
      } else {
         splitPanes[0] = getTopRightSplitPane();
         splitPanes[1] = getBottomRightSplitPane();
      }
      for (int i = 0; i < splitPanes.length; i++) {
         JSplitPane splitPane;
         if ((splitPane = splitPanes[i]) != null) {
            splitPane.validate();
         }
      }
   }

   private final boolean isColumnVisible(boolean left) {
      if (left) {
         return isLeftColumnVisible();
      }
      return isRightColumnVisible();
   }

   /**
    * Counts the east containers the frame defines, from 0 to 3. This count selects the split-pane
    * arrangement and the divider rules.
    */
   private final int countRightContainers() {
      int count = 0;
      if (null != getNorthEastContainer()) {
         count += 1;
      }
      if (null != getEastContainer()) {
         count += 1;
      }
      if (null != getSouthEastContainer()) {
         count += 1;
      }
      return count;
   }

   private final int countContainers(boolean left) {
      if (left) {
         return countLeftContainers();
      }
      return countRightContainers();
   }

   /**
    * Counts the west containers the frame defines, from 0 to 3.
    */
   private final int countLeftContainers() {
      int count = 0;
      if (null != getNorthWestContainer()) {
         count += 1;
      }
      if (null != getWestContainer()) {
         count += 1;
      }
      if (null != getSouthWestContainer()) {
         count += 1;
      }
      return count;
   }

   /**
    * True only when the container exists and is visible. The other is*Visible helpers below follow
    * the same rule.
    */
   private final boolean isNorthEastVisible() {
      if ((null != getNorthEastContainer())
         && (true == ((Component) getNorthEastContainer()).isVisible())) {
         return true;
      }
      return false;
   }

   private final boolean isEastVisible() {
      if ((null != getEastContainer())
         && (true == ((Component) getEastContainer()).isVisible())) {
         return true;
      }
      return false;
   }

   private final boolean isSouthEastVisible() {
      if ((null != getSouthEastContainer())
         && (true == ((Component) getSouthEastContainer()).isVisible())) {
         return true;
      }
      return false;
   }

   private final boolean isNorthWestVisible() {
      if ((null != getNorthWestContainer())
         && (true == ((Component) getNorthWestContainer()).isVisible())) {
         return true;
      }
      return false;
   }

   private final boolean isTopContainerVisible(boolean left) {
      if (left) {
         return isNorthWestVisible();
      }
      return isNorthEastVisible();
   }

   private final boolean isSideContainerVisible(boolean left) {
      if (left) {
         return isWestVisible();
      }
      return isEastVisible();
   }

   private final boolean isLowerContainerVisible(boolean left) {
      if (left) {
         return isSouthWestVisible();
      }
      return isSouthEastVisible();
   }

   private final boolean isWestVisible() {
      if ((null != getWestContainer())
         && (true == ((Component) getWestContainer()).isVisible())) {
         return true;
      }
      return false;
   }

   private final boolean isSouthWestVisible() {
      if ((null != getSouthWestContainer())
         && (true == ((Component) getSouthWestContainer()).isVisible())) {
         return true;
      }
      return false;
   }

   private final boolean isSouthVisible() {
      if ((null != getSouthContainer())
         && (true == ((Component) getSouthContainer()).isVisible())) {
         return true;
      }
      return false;
   }

   /**
    * Sets each divider width in a column to zero when one of the components it separates is
    * hidden, and to the default width when both are shown. Columns with zero or one container have
    * no horizontal pane, so nothing is done for them.
    */
   private final void updateDividerSizes(boolean left) {

      int area;

      // A two-container column uses only the bottom pane. Its two containers are the first and
      // second present among top, side and bottom.
      if ((area = countContainers(left)) == 2) {
         Container component1;
         Container component2;
         if (null == getTopContainer(left)) {
            component1 = getSideContainer(left);
            component2 = getBottomContainer(left);
         } else {
            component1 = getTopContainer(left);
            if (null == getSideContainer(left)) {
               component2 = getBottomContainer(left);
            } else {
               component2 = getSideContainer(left);
            }
         }
         JSplitPane pane;
         if (left) {
            pane = getBottomLeftSplitPane();
         } else {
            pane = getBottomRightSplitPane();
         }
         if (((Component) component1).isVisible() == false || ((Component) component2)
            .isVisible() == false) {
            pane.setDividerLocation(0);
            pane.setDividerSize(0);
         } else {
            pane.setDividerSize(getDefaultDividerSize());
         }
      }

      // In a three-container column, the top pane holds the north container above the bottom pane,
      // and the bottom pane holds the side container above the lower container.
      if (area == 3) {

         JSplitPane pane;
         JSplitPane topPane;

         if (left) {
            pane = getBottomLeftSplitPane();
         } else {
            pane = getBottomRightSplitPane();
         }
         if (left) {
            topPane = getTopLeftSplitPane();
         } else {
            topPane = getTopRightSplitPane();
         }

         // A hidden north container moves the top divider to 0. A north container that is the only
         // one visible pushes the top divider to the full frame or applet height. Within the
         // bottom pane, the divider goes to its full height when only the side container is shown,
         // and to 0 when only the lower one is shown.
         if (false == isTopContainerVisible(left)) {
            topPane.setDividerLocation(0);
         } else {
            if (left) {
               pane = getBottomLeftSplitPane();
            } else {
               pane = getBottomRightSplitPane();
            }
            if ((false == isSideContainerVisible(left)) && (false == isLowerContainerVisible(left))) {
               if (getApplicationFrame().isApplet()) {
                  topPane.setDividerLocation(getApplicationFrame().getApplet().getHeight());
               } else {
                  topPane.setDividerLocation(getApplicationFrame().getFrame().getHeight());
               }
            } else {
               if ((true == isSideContainerVisible(left)) && (false == isLowerContainerVisible(left))) {
                  pane.setDividerLocation(pane.getHeight());
               }
               if ((true == isLowerContainerVisible(left)) && (false == isSideContainerVisible(left))) {
                  pane.setDividerLocation(0);
               }
            }
         }

         if ((true == isTopContainerVisible(left)) && (true == isSideContainerVisible(left))
            && (true == isLowerContainerVisible(left))) {
            topPane.setDividerSize(getDefaultDividerSize());
            pane.setDividerSize(getDefaultDividerSize());
         }

         // The top pane's divider shows only when the north container and at least one container
         // below it are visible. The bottom pane's divider shows only when the side and lower
         // containers are both visible.
         if (false == isTopContainerVisible(left)) {
            topPane.setDividerSize(0);
         } else {
            if ((false == isSideContainerVisible(left)) && (false == isLowerContainerVisible(left))) {
               topPane.setDividerSize(0);
            } else {
               topPane.setDividerSize(getDefaultDividerSize());
            }
         }

         if ((false == isSideContainerVisible(left)) || (false == isLowerContainerVisible(left))) {
            pane.setDividerSize(0);
         } else {
            pane.setDividerSize(getDefaultDividerSize());
         }

      }

   }

   private final boolean hasVisibleColumnContainers(boolean left) {
      if (left) {
         return hasVisibleLeftContainer();
      }
      return hasVisibleRightContainer();

   }

   private final boolean hasVisibleLeftContainer() {
      if (true == isNorthWestVisible()) {
         return true;
      }
      if (true == isWestVisible()) {
         return true;
      }
      if (true == isSouthWestVisible()) {
         return true;
      }
      return false;
   }

   /**
    * True when any east container exists and is visible.
    */
   private final boolean hasVisibleRightContainer() {
      if (true == isSouthEastVisible()) {
         return true;
      }
      if (true == isEastVisible()) {
         return true;
      }
      if (true == isNorthEastVisible()) {
         return true;
      }
      return false;
   }

   /**
    * Finds the container the frame places at the given layout constraint. It checks the five named
    * containers first and then the custom containers in array order, and returns the first match
    * or null. The instanceof tests also skip containers the frame does not have, because they are
    * null.
    */
   private final Container getLayoutContainer(int layoutConstraint) {
      if (applicationFrame.getLayoutToolsContainer() instanceof Container) {
         if (layoutConstraint == applicationFrame
            .getLayoutConstraint(applicationFrame.getLayoutToolsContainer())) {
            return applicationFrame.getLayoutToolsContainer();
         }
      }
      if (applicationFrame.getRepositoryContainer() instanceof Container) {
         if (layoutConstraint == applicationFrame
            .getLayoutConstraint(applicationFrame.getRepositoryContainer())) {
            return applicationFrame.getRepositoryContainer();
         }
      }
      if (applicationFrame.getNavigatorContainer() instanceof Container) {
         if (layoutConstraint == applicationFrame
            .getLayoutConstraint(applicationFrame.getNavigatorContainer())) {
            return applicationFrame.getNavigatorContainer();
         }
      }
      if (applicationFrame.getAttributeEditorContainer() instanceof Container) {
         if (layoutConstraint == applicationFrame
            .getLayoutConstraint(applicationFrame.getAttributeEditorContainer())) {
            return applicationFrame.getAttributeEditorContainer();
         }
      }
      if (applicationFrame.getOutlinerContainer() instanceof Container) {
         if (layoutConstraint == applicationFrame
            .getLayoutConstraint(applicationFrame.getOutlinerContainer())) {
            return applicationFrame.getOutlinerContainer();
         }
      }
      Container customContainers[];
      if ((customContainers = applicationFrame.getCustomContainers()) != null) {
         for (int i = 0; i < customContainers.length; i++) {
            if (layoutConstraint == applicationFrame.getLayoutConstraint(customContainers[i])) {
               return customContainers[i];
            }
         }
      }
      return null;
   }

   /**
    * Constraint 1 is looked up once and the result is kept, including null. The other column
    * getters do the same with their own constraints.
    */
   protected final Container getNorthEastContainer() {
      if (false == northEastContainerCached) {
         northEastContainer = getLayoutContainer(1);
         northEastContainerCached = true;
      }
      return northEastContainer;
   }

   /**
    * Unlike the column containers, the south container is looked up again on every call.
    */
   protected final Container getSouthContainer() {
      return getLayoutContainer(4);
   }

   protected final Container getSouthEastContainer() {
      if (false == southEastContainerCached) {
         southEastContainer = getLayoutContainer(3);
         southEastContainerCached = true;
      }
      return southEastContainer;
   }

   protected final Container getEastContainer() {
      if (false == eastContainerCached) {
         eastContainer = getLayoutContainer(2);
         eastContainerCached = true;
      }
      return eastContainer;
   }

   private final Container getTopContainer(boolean left) {
      if (left) {
         return getNorthWestContainer();
      }
      return getNorthEastContainer();
   }

   private final Container getBottomContainer(boolean left) {
      if (left) {
         return getSouthWestContainer();
      }
      return getSouthEastContainer();
   }

   protected final Container getNorthWestContainer() {
      if (false == northWestContainerCached) {
         northWestContainer = getLayoutContainer(7);
         northWestContainerCached = true;
      }
      return northWestContainer;
   }

   protected final Container getWestContainer() {
      if (false == westContainerCached) {
         westContainer = getLayoutContainer(6);
         westContainerCached = true;
      }
      return westContainer;
   }

   private final Container getSideContainer(boolean left) {
      if (left) {
         return getWestContainer();
      }
      return getEastContainer();
   }

   protected final Container getSouthWestContainer() {
      if (false == southWestContainerCached) {
         southWestContainer = getLayoutContainer(5);
         southWestContainerCached = true;
      }
      return southWestContainer;
   }

   private final void setBottomLeftSplitPane(JSplitPane bottomLeftSplitPane) {
      this.bottomLeftSplitPane = bottomLeftSplitPane;
   }

   private final void setTopLeftSplitPane(JSplitPane topLeftSplitPane) {
      this.topLeftSplitPane = topLeftSplitPane;
   }

   private final void setBottomRightSplitPane(JSplitPane bottomRightSplitPane) {
      this.bottomRightSplitPane = bottomRightSplitPane;
   }

   private final void setTopRightSplitPane(JSplitPane topRightSplitPane) {
      this.topRightSplitPane = topRightSplitPane;
   }

   private final void setMiddleSplitPane(JSplitPane middleSplitPane) {
      this.middleSplitPane = middleSplitPane;
   }

   private final void setLeftSplitPane(JSplitPane leftSplitPane) {
      this.leftSplitPane = leftSplitPane;
   }

   private final void setRightSplitPane(JSplitPane rightSplitPane) {
      this.rightSplitPane = rightSplitPane;
   }

   protected final SwingApplicationFrame getApplicationFrame() {
      return applicationFrame;
   }


   /**
    * Lazily uses the first existing east container, from north to south, unless a subclass has set
    * one. It stays null, and is searched again on the next call, when the column is empty.
    */
   private final Container getDefaultEastContainer() {
      if (defaultEastContainer == null) {
         if (getNorthEastContainer() != null) {
            defaultEastContainer = getNorthEastContainer();
         } else if (getEastContainer() != null) {
            defaultEastContainer = getEastContainer();
         } else if (getSouthEastContainer() != null) {
            defaultEastContainer = getSouthEastContainer();
         }
      }
      return defaultEastContainer;
   }

   protected void setDefaultEastContainer(Container defaultEastContainer) {
      this.defaultEastContainer = defaultEastContainer;
   }

   /**
    * Lazily uses the first existing west container, from north to south, unless a subclass has set
    * one.
    */
   private final Container getDefaultWestContainer() {
      if (defaultWestContainer == null) {
         if (getNorthWestContainer() != null) {
            defaultWestContainer = getNorthWestContainer();
         } else if (getWestContainer() != null) {
            defaultWestContainer = getWestContainer();
         } else if (getSouthWestContainer() != null) {
            defaultWestContainer = getSouthWestContainer();
         }
      }
      return defaultWestContainer;
   }

   protected void setDefaultWestContainer(Container defaultWestContainer) {
      this.defaultWestContainer = defaultWestContainer;
   }

   /**
    * Converts a wanted size into preferred sizes. The south container takes the width of the
    * middle pane's top component. A west container takes the left panel's current width, and every
    * other container takes the right panel's. A panel width of 0 means the panel is not laid out
    * yet, so the given size is used as it is. The panel's preferred height follows its split pane,
    * or is -1 when there is no pane.
    */
   private final void applyColumnSize(JComponent column, Dimension size) {


      if (column.equals(getSouthContainer())) {

         int width = getMiddleSplitPane().getTopComponent().getWidth();
         column.setPreferredSize(new Dimension(width, size.height));

      } else if ((column.equals(getTopContainer(true))) ||
         (column.equals(getSideContainer(true))) ||
         (column.equals(getBottomContainer(true)))) {

         int width = getLeftSplitPane().getLeftComponent().getWidth();
         Dimension leftSplitPaneSize = size;
         if (0 == width) {
            leftSplitPaneSize = size;
            column.setPreferredSize(leftSplitPaneSize);
            if (null != leftPanel) {
         	   leftPanel.setPreferredSize(new Dimension(size.width, getLeftSplitPaneHeight()));
            }
         } else {
            leftSplitPaneSize = new Dimension(width, size.height);
            column.setPreferredSize(leftSplitPaneSize);
            if (null != leftPanel) {
               leftPanel.setPreferredSize(new Dimension(leftSplitPaneSize.width, getLeftSplitPaneHeight()));
            }

            // While the north-west container is the only one visible, the top-left pane gets a
            // weight of 1.0, so extra height goes to that top container. Otherwise the configured
            // weight is put back.
            if (((isNorthWestVisible() == true) && (isWestVisible() == false) && (isSouthWestVisible() == false))) {
               if (getTopLeftSplitPane() != null) {
                  getTopLeftSplitPane().setResizeWeight(1.0d);
               }
            } else {
               if (getTopLeftSplitPane() != null) {
                  getTopLeftSplitPane().setResizeWeight(topLeftResizeWeight);
               }
            }

         }

      } else {

         // The fallback branch covers every container that is neither south nor west, so it is
         // meant for the east column only.
         int width = getRightSplitPane().getRightComponent().getWidth();
         Dimension rightSplitPaneSize = new Dimension(width, size.height);
         if (0 == width) {
            rightSplitPaneSize = size;
            column.setPreferredSize(rightSplitPaneSize);
            if (null != rightPanel) {
         	  rightPanel.setPreferredSize(new Dimension(size.width, getRightSplitPaneHeight()));
            }
         } else {
            column.setPreferredSize(rightSplitPaneSize);
            if (null != rightPanel) {
               rightPanel.setPreferredSize(new Dimension(rightSplitPaneSize.width, getRightSplitPaneHeight()));
            }

            if (((isEastVisible() == false) && (isSouthEastVisible() == false) && (isNorthEastVisible() == true))) {
               if (getTopRightSplitPane() != null) {
                  getTopRightSplitPane().setResizeWeight(1.0d);
               }
            } else {
               if (getTopRightSplitPane() != null) {
                  getTopRightSplitPane().setResizeWeight(topRightResizeWeight);
               }
            }

         }

      }

   }

   /**
    * Height of the vertical pane, or -1 when the column has no split pane.
    */
   private final int getRightSplitPaneHeight() {
      int height = -1;
      if (getRightSplitPane() != null) {
         height = getRightSplitPane().getHeight();
      }
      return height;
   }

   private final int getLeftSplitPaneHeight() {
      int height = -1;
      if (getLeftSplitPane() != null) {
         height = getLeftSplitPane().getHeight();
      }
      return height;
   }


   /**
    * Returns the column panel's current width together with the container's preferred height, and
    * sets the panel's preferred width to that same width. When any step throws, for instance while
    * the panel fields are still null, the exception is swallowed and null is returned.
    */
   private final Dimension computeColumnPreferredSize(JComponent column) {

      Dimension size = null;
      int width;

      try {

         if ((column.equals(getTopContainer(true))) ||
            (column.equals(getSideContainer(true))) ||
            (column.equals(getBottomContainer(true)))) {

            width = getLeftSplitPane().getLeftComponent().getWidth();
            leftPanel.setPreferredSize(new Dimension(width, leftPanel.getPreferredSize().height));

         } else {

            width = getRightSplitPane().getRightComponent().getWidth();
            rightPanel.setPreferredSize(new Dimension(width, rightPanel.getPreferredSize().height));
         }

         size = new Dimension(width, column.getPreferredSize().height);

      } catch (Exception e) {
      }

      return size;
   }

   /**
    * Captures the layout for later restore. Current sizes are first turned into preferred sizes.
    * For a hidden column, the saved divider location or width is reported instead of the live one.
    */
   public final FrameLayoutSnapshot getFrameLayoutSnapshot() {

      updateVisibleContainerSizes();

      int leftDiv = -1;
      if (getLeftSplitPane() != null) {
         if (true == isColumnVisible(true)) {
            leftDiv = getLeftSplitPane().getDividerLocation();
         } else {
            leftDiv = leftColumnDividerLocation;
         }
      }

      int rightWidth = -1;
      if (getRightSplitPane() != null) {
         if (true == isColumnVisible(false)) {
            rightWidth = getRightSplitPane().getRightComponent().getWidth();
         } else {
        	rightWidth = rightColumnWidth;
         }
      }

      int middleWidth =
         getMiddleSplitPane() == null ? -1 : getMiddleSplitPane().getWidth();

      // Defaults for positions without a split pane: 1000 for the stacked column dividers, 200 for
      // the south divider, and -1 for missing widths, heights and unused divider slots.
      int nwDiv = 1000;

      int swDiv = 1000;

      int neDiv = 1000;

      int seDiv = 1000;

      int sDiv = 200;

      int wDiv;
      int eDiv;

      int nwHeight = -1;
      int wHeight = -1;
      int swHeight = -1;
      int neHeight = -1;
      int eHeight = -1;
      int seHeight = -1;
      int sHeight = -1;

      // The west divider comes from the top-left pane when it exists, otherwise from the
      // bottom-left pane. This matches how applyDividerPositions reads it back.
      if (null != getTopLeftSplitPane()) {
         wDiv = getTopLeftSplitPane().getDividerLocation();
         if (null != getBottomLeftSplitPane()) {
            swDiv = getBottomLeftSplitPane().getDividerLocation();
         } else {
            swDiv = -1;
         }
      } else if (null != getBottomLeftSplitPane()) {
         wDiv = getBottomLeftSplitPane().getDividerLocation();
         swDiv = -1;
      } else {
         wDiv = -1;
      }

      if (null != getTopRightSplitPane()) {
         eDiv = getTopRightSplitPane().getDividerLocation();
         if (null != getBottomRightSplitPane()) {
            seDiv = getBottomRightSplitPane().getDividerLocation();
         } else {
            seDiv = -1;
         }
      } else if (null != getBottomRightSplitPane()) {
         eDiv = getBottomRightSplitPane().getDividerLocation();
         seDiv = -1;
      } else {
         eDiv = -1;
      }

      if (null != getMiddleSplitPane()) {
         sDiv = getMiddleSplitPane().getDividerLocation();
      }

      if (null != getNorthWestContainer()) {
         nwHeight = ((JComponent) getNorthWestContainer()).getPreferredSize().height;
      }
      if (null != getWestContainer()) {
         wHeight = ((JComponent) getWestContainer()).getPreferredSize().height;
      }
      if (null != getSouthWestContainer()) {
         swHeight = ((JComponent) getSouthWestContainer()).getPreferredSize().height;
      }
      if (null != getNorthEastContainer()) {
         neHeight = ((JComponent) getNorthEastContainer()).getPreferredSize().height;
      }
      if (null != getEastContainer()) {
         eHeight = ((JComponent) getEastContainer()).getPreferredSize().height;
      }
      if (null != getSouthEastContainer()) {
         seHeight = ((JComponent) getSouthEastContainer()).getPreferredSize().height;
      }
      if (null != getSouthContainer()) {
         sHeight = ((JComponent) getSouthContainer()).getPreferredSize().height;
      }

      // The constructor arguments go per container: visibility, then the divider where one
      // applies, then the preferred height. Those are followed by the left divider, right width
      // and middle width, then the south values.
      return new FrameLayoutSnapshot(
         isNorthWestVisible(),
         nwHeight,
         isWestVisible(),
         wDiv,
         wHeight,
         isSouthWestVisible(),
         swDiv,
         swHeight,
         isNorthEastVisible(),
         neHeight,
         isEastVisible(),
         eDiv,
         eHeight,
         isSouthEastVisible(),
         seDiv,
         seHeight,
         leftDiv,
         rightWidth,
         middleWidth,
         isSouthVisible(),
         sDiv,
         sHeight);

   }

   /**
    * Stores the snapshot and applies container sizes at once. The divider positions and hidden
    * panels are applied only by onFrameShown, so for a frame this has to be called before the
    * frame is first shown.
    */
   public final void restorePreferencesFrameLayout(FrameLayoutSnapshot preferencesFrameLayoutSnapshot) {
      lastFrameLayoutSettings = preferencesFrameLayoutSnapshot;
      applyInitialSizes();
   }

   /**
    * Gives each existing container the stored width of its column and its own stored preferred
    * height. The south container uses the middle width.
    */
   private final void applyInitialSizes() {

      if (null != getNorthWestContainer()) {
         setupContainerInitialSize(getNorthWestContainer(),
            new Dimension(lastFrameLayoutSettings.getWColumnWidth(),
            lastFrameLayoutSettings.getNWPreferredHeight()));
      }
      if (null != getWestContainer()) {
         setupContainerInitialSize(getWestContainer(),
            new Dimension(lastFrameLayoutSettings.getWColumnWidth(),
            lastFrameLayoutSettings.getWPreferredHeight()));
      }
      if (null != getSouthWestContainer()) {
         setupContainerInitialSize(getSouthWestContainer(),
            new Dimension(lastFrameLayoutSettings.getWColumnWidth(),
            lastFrameLayoutSettings.getSWPreferredHeight()));
      }
      if (null != getNorthEastContainer()) {
         setupContainerInitialSize(getNorthEastContainer(),
            new Dimension(lastFrameLayoutSettings.getEColumnWidth(),
            lastFrameLayoutSettings.getNEPreferredHeight()));
      }
      if (null != getEastContainer()) {
         setupContainerInitialSize(getEastContainer(),
            new Dimension(lastFrameLayoutSettings.getEColumnWidth(),
            lastFrameLayoutSettings.getEPreferredHeight()));
      }
      if (null != getSouthEastContainer()) {
         setupContainerInitialSize(getSouthEastContainer(),
            new Dimension(lastFrameLayoutSettings.getEColumnWidth(),
            lastFrameLayoutSettings.getSEPreferredHeight()));
      }
      if (null != getSouthContainer()) {
         setupContainerInitialSize(getSouthContainer(),
            new Dimension(lastFrameLayoutSettings.getMiddleColumnWidth(),
            lastFrameLayoutSettings.getSPreferredHeight()));
      }

   }

   /**
    * Toggles the south container. When hiding, the current sizes of all visible containers,
    * including this one, are first kept as preferred sizes, so it comes back at the same height.
    * Showing it only makes it visible again.
    */
   protected final void showSouthSlidePanel(Container container) {
      if (((Component) container).isVisible()) {
         updateVisibleContainerSizes();
         refreshLayout();
         JComponent column = (JComponent) container;
         Dimension newSize = column.getSize();
         applyColumnSize(column, newSize);
         ((Component) container).setVisible(false);
      } else {
         JComponent column;
         (column = (JComponent) container).setVisible(true);
         java.awt.Container parent;
         if ((parent = column.getParent()) != null) {
            JSplitPane parentSplitPane;
            if (parent instanceof JSplitPane) {
               parentSplitPane = (JSplitPane) parent;
            }
         }
       }
   }

}
