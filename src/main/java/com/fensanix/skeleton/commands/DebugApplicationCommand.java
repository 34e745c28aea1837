/*
 * Runs developer diagnostics chosen by the command id this instance was created with. The options
 * are a command registry dump, two load tests that repeat command or open cycles and print free
 * memory and the UI map size, dumps of six shared pools, a Swing component tree dump, and a font
 * caching toggle. Each branch writes to System.err. An id matching none of them only sets the
 * status message through the superclass.
 */
package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.composite.coordinate.CoordinateSystemPool;
import com.fensanix.composite.coordinate.ScalePool;
import com.fensanix.composite.geometry.GeometryPool;
import com.fensanix.composite.style.StylePool;
import com.fensanix.generic.constraint.ConstraintPool;
import com.fensanix.graphics.FormatPool;
import com.fensanix.graphics.device.AWTDevice;
import com.fensanix.gui.swing.SwingUtil;
import com.fensanix.skeleton.swing.SwingApplicationFrame;

import java.awt.Frame;
import java.io.File;

/**
 * Diverse invisible menu items for debugging the application.
 * The available debug commands are selected by their command id.
 */
public final class DebugApplicationCommand extends CommonBaseCommand
{
    public DebugApplicationCommand(
        final ApplicationFrame applicationFrame,
        final String id)
    {
        super(applicationFrame, id);
    }

    public void perform(final Object object)
    {
        super.perform(object);
        if(getId().equals("23025"))
        {
            System.err.println("dumping command registry:");
            getApplicationFrame().getCommandRegistry().dump();
            System.err.println();
        }
        else if(getId().equals("23023"))
        {

            System.err.println("running load test 1:");
            // 100 rounds of 500 passes, each performing the commands registered under 23001 and
            // then 23004, so 50,000 passes in all.
            for(int k= 0; k< 100; ++ k)
            {
                for(int j= 0; j< 500; ++ j)
                {
                    getApplicationFrame().getCommandRegistry().get("23001").perform(null);
                    getApplicationFrame().getCommandRegistry().get("23004").perform(null);
                }
                // The printed count is (k+1)*500, for example 1500 after the third round; free
                // heap and UI map size are printed per round so their change across rounds can be
                // compared.
                System.err.println("#"+((k+1)*500)+" documents created, mem: " +
		            Runtime.getRuntime().freeMemory());
	            System.err.println("uimap size " + getApplicationFrame().getUiMap().size());
                System.err.println();
            }

        }
        else if(getId().equals("23090"))
        {

            System.err.println("running load test 2:");
            // 15 rounds of 10 cycles that open the same fixed file and then perform the command
            // under 23004, 150 loads in all.
            for(int k= 0; k< 15; ++ k)
            {
                for(int j= 0; j< 10; ++ j)
                {
					getApplicationFrame().
	            		openDocument(new File("c:\\small.xml"));
                	getApplicationFrame().getCommandRegistry().get("23004").perform(null);
                }
                // The printed count is (k+1)*10, for example 30 after the third round.
                System.err.println("#"+((k+1)*10)+" documents loaded, mem: " +
		            Runtime.getRuntime().freeMemory());
	            System.err.println("uimap size " + getApplicationFrame().getUiMap().size());
                System.err.println();
            }

        }
        else if(getId().equals("23026"))
        {
            // Each of the six pools writes its own dump to System.err under a heading and a blank
            // line.
            System.err.println("constraint pool dump:");
            ConstraintPool.dump(System.err);
            System.err.println();

		    System.err.println("format pool dump:");
		    FormatPool.dump(System.err);
		    System.err.println();

		    System.err.println("coordinate system pool dump:");
            CoordinateSystemPool.dump(System.err);
            System.err.println();

		    System.err.println("scale pool dump:");
            ScalePool.dump(System.err);
            System.err.println();

		    System.err.println("geometry pool dump:");
            GeometryPool.dump(System.err);
            System.err.println();

		    System.err.println("style pool dump:");
            StylePool.dump(System.err);
            System.err.println();
            System.err.println();
        }
        else if(getId().equals("23021"))
        {
            System.err.println("swingtree:");
            // Only a SwingApplicationFrame gets its component tree dumped; for other frames only
            // the heading prints.
            if(getApplicationFrame() instanceof SwingApplicationFrame)
            {
            	final SwingApplicationFrame applicationFrame=
            		(SwingApplicationFrame) getApplicationFrame();
            	final Frame frame= (Frame)applicationFrame.getFrame();
                SwingUtil.dumpComponentTree(frame);
            }
        }
        else if(getId().equals("23499"))
        {
            // AWTDevice.USE_FONT_CACHING is static, so flipping it affects every AWTDevice in the
            // JVM until it is toggled again.
            AWTDevice.USE_FONT_CACHING= ! AWTDevice.USE_FONT_CACHING;
            System.err.println("font caching is now "
                + (AWTDevice.USE_FONT_CACHING ? "enabled" : "disabled" ) + ".");
        }

    }
}
