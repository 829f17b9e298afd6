package com.velsaren.carpeticeaddition;

import net.fabricmc.loader.StandInHost;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

// Starts the mod before JUnit loads a test class, so Minecraft's classes load woven
public class StandInHostSession implements LauncherSessionListener {
	@Override
	public void launcherSessionOpened(LauncherSession session) {
		try {
			StandInHost.start();
		} catch (Exception e) {
			// A failed start stops the run, since no test can work with unwoven classes.
			throw new IllegalStateException(e);
		}
	}
}
