/*
 * Stand-in for the framework class com.fensanix.gui.launch.LaunchTask: one step of the program
 * start, run in order by the SplashScreenLauncher.
 */
package com.fensanix.gui.launch;

public abstract class LaunchTask {
  /** what went wrong in the last run, or null */
  public String lasterror;

  /**
   * Does the step; a task returns 1 when it succeeded.
   */
  public abstract int run() throws Exception;

  /** The name the splash screen shows while the task runs. */
  public abstract String getName();

  /** The text shown before the task's name. */
  public String getStatusPrefix() {
    return "";
  }
}
