/*
 * Holds dotted string keys for file, project, debugger, tree and graphic icons; passed to
 * ResourceManager.getImageIcon, each is looked up in the imageIcons bundle and, failing that,
 * tried as a classpath path.
 */
package org.beltavex.wsc.bpel4wsmodeling.resource;

public final class StandardImageIcon {
	public static final String FILE_NEW = "file.new";
	public static final String FILE_OPEN = "file.open";
	public static final String FILE_SAVE = "file.save";
	public static final String FILE_CLOSE = "file.close";
	public static final String PROJECT_NEW = "project.new";
	public static final String PROJECT_SAVE = "project.save";
	public static final String PROJECT_OPEN = "project.open";
	public static final String PROJECT_CLOSE = "project.close";
	public static final String PROJECT_HELP = "project.help";
	public static final String PROJECT_QUIT = "project.quit";
	public static final String DEBUG_START = "debug.start";
	public static final String DEBUG_STEPINTO = "debug.stepinto";
	/**
	 * The constant's name says STOPOVER but its value is "debug.stepover", the string a bundle
	 * entry must carry.
	 */
	public static final String DEBUG_STOPOVER = "debug.stepover";
	public static final String DEBUG_STEPOUT = "debug.stepout";
	public static final String DEBUG_RESUME = "debug.resume";
	/**
	 * The same string "debug.terminate" also appears in StandardGraphicImage; ResourceManager
	 * keeps a separate cache and bundle per getter, so the two resolve independently.
	 */
	public static final String DEBUG_TERMINATE = "debug.terminate";
	/**
	 * MAIN is the only key here with no group prefix.
	 */
	public static final String MAIN = "main";
	public static final String TREE_PROJECT = "tree.project";
	public static final String TREE_PROCESS = "tree.process";
	
	//graphic
	public static final String GRAPHIC_SELECT = "graphic.select";
	public static final String GRAPHIC_ASSIGN = "graphic.assign";
	public static final String GRAPHIC_EMPTY = "graphic.empty";
	public static final String GRAPHIC_FLOW = "graphic.flow";
	public static final String GRAPHIC_INVOKE = "graphic.invoke";
	public static final String GRAPHIC_PICK = "graphic.pick";
	public static final String GRAPHIC_RECEIVE = "graphic.receive";
	public static final String GRAPHIC_REPLY = "graphic.reply";
	public static final String GRAPHIC_SCOPE = "graphic.scope";
	public static final String GRAPHIC_SEQUENCE = "graphic.sequence";
	public static final String GRAPHIC_SWITCH = "graphic.switch";
	public static final String GRAPHIC_TERMINATE = "graphic.terminate";
	public static final String GRAPHIC_THROW = "graphic.throw";
	public static final String GRAPHIC_WAIT = "graphic.wait";
	public static final String GRAPHIC_WHILE = "graphic.while";
	public static final String GRAPHIC_TRANSACTION = "graphic.transaction";
}
