/*
 * Loads graph styles from a resource through GraphStyleService, falling back to
 * "basics/styles.xml" and RepositoryRoot when the inherited filename or load class is null. It
 * then calls the empty postCreate hook with null and returns 1.
 */
package com.fensanix.skeleton.swing.launch;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.graph.view.style.GraphStyleService;
import com.fensanix.repository.RepositoryRoot;

public class LoadStylesLaunchTask extends LoadFileLaunchTask {
	
	public LoadStylesLaunchTask(ApplicationFrame aApplicationFrame){
		super(aApplicationFrame);
	}

	public LoadStylesLaunchTask(ApplicationFrame aApplicationFrame,
			String aFilename, Class aClazz) {
		super(aApplicationFrame, aFilename, aClazz);

	}

	public void postCreate(Object aObj) {

	}

	public final int run() throws Exception {
		// Goes through the overriding getters, so a null filename or class from the superclass
		// never reaches the style service.
		GraphStyleService.loadStylesFromResource(getFilename(), getLoadClass());
		postCreate(null);
		return 1;
	}

	protected String getFilename() {
		if (null == super.getFilename()) {
			return "basics/styles.xml";
		} else {
			return super.getFilename();
		}
	}
	
	/**
	 * When no load class was given, RepositoryRoot is used.
	 */
	protected Class getLoadClass() {
		if (null == super.getLoadClass()) {
			return RepositoryRoot.class;
		} else {
			return super.getLoadClass();
		}
	}
}
