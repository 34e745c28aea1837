/*
 * Launch task that carries an optional file name, load class and name key for subclasses that load
 * a file, and its getters return them unchanged.
 */
package com.fensanix.skeleton.launch;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.skeleton.swing.launch.AbstractLaunchTask;

public abstract class LoadFileLaunchTask extends AbstractLaunchTask {
	private Class loadClass;
	private String filename;
	private String nameKey; 

	public LoadFileLaunchTask(ApplicationFrame frame) {
		this(frame, null);
	}

	public LoadFileLaunchTask(ApplicationFrame frame, String nameKey) {
		this(frame, null, null, nameKey);
	}

	public LoadFileLaunchTask(ApplicationFrame frame, 
							  String filename, 
							  Class loadClass) {
		this(frame, filename, loadClass, null);
	}

	public LoadFileLaunchTask(ApplicationFrame frame, 
							  String filename,
							  Class loadClass,
							  String nameKey) {
   		super(frame, nameKey);
		this.filename = filename;
		this.loadClass = loadClass;
		this.nameKey = nameKey;
	}

	protected String getFilename() { return filename; }
	protected Class  getLoadClass(){ return loadClass;}

	public String getName() {
		// Without a name key the name is built from getFilename, so a subclass override of that
		// method also changes this text; with no file given it reads "load null".
		if (nameKey == null) {
			 return "load "+getFilename();
		}
		return super.getName();
	}
}
