/*
 * Holds the string keys for the pictures of process activities, grouped by prefix: bare names,
 * "debug.", "stop." and "stopdebug.". When one is passed to ResourceManager.getGraphicImage it is
 * looked up in the graphicImages bundle, and if that bundle lacks it, the string is tried as a
 * classpath path.
 */
package org.beltavex.wsc.bpel4wsmodeling.resource;

/**
 * Only constants; bundle keys are matched case-sensitively, so these lower-case values must match
 * the bundle entries exactly.
 */
public final class StandardGraphicImage {
		//graphic images
		public static final String ASSIGN = "assign";
		public static final String EMPTY = "empty";
		public static final String FLOW = "flow";
		public static final String INVOKE = "invoke";
		public static final String PICK = "pick";
		public static final String RECEIVE = "receive";
		public static final String REPLY = "reply";
		public static final String SCOPE = "scope";
		public static final String SEQUENCE = "sequence";
		public static final String SWITCH = "switch";
		public static final String TERMINATE = "terminate";
		public static final String THROW = "throw";
		public static final String WAIT = "wait";
		public static final String WHILE = "while";
		//CASE OTHERWISE & ONALARM
		public static final String CASE = "case";
		public static final String OTHERWISE = "otherwise";
		public static final String ONALARM = "onalarm";
		public static final String ONMESSAGE = "onmessage";
		/**
		 * joinend and nominal exist in the plain group only; no prefixed variant is defined for
		 * either.
		 */
		public static final String JOIN_END = "joinend";
		
		public static final String NOMINAL= "nominal";
		public static final String TRANSACTION = "transaction";
		
		//Debug images
		public static final String DEBUG_ASSIGN = "debug.assign";
		/**
		 * The debug group repeats the fourteen activity names from assign to while, plus
		 * transaction, each behind the "debug." prefix.
		 */
		public static final String DEBUG_EMPTY = "debug.empty";
		public static final String DEBUG_FLOW = "debug.flow";
		public static final String DEBUG_INVOKE = "debug.invoke";
		public static final String DEBUG_PICK = "debug.pick";
		public static final String DEBUG_RECEIVE = "debug.receive";
		public static final String DEBUG_REPLY = "debug.reply";
		public static final String DEBUG_SCOPE = "debug.scope";
		public static final String DEBUG_SEQUENCE = "debug.sequence";
		public static final String DEBUG_SWITCH = "debug.switch";
		public static final String DEBUG_TERMINATE = "debug.terminate";
		public static final String DEBUG_THROW = "debug.throw";
		public static final String DEBUG_WAIT= "debug.wait";
		public static final String DEBUG_WHILE = "debug.while";
		
		public static final String DEBUG_TRANSACTION = "debug.transaction";
		//stop images
		public static final String STOP_ASSIGN = "stop.assign";
		/**
		 * The stop group has the same fourteen activities and transaction, and adds the four
		 * branch and handler keys below.
		 */
		public static final String STOP_EMPTY = "stop.empty";
		public static final String STOP_FLOW = "stop.flow";
		public static final String STOP_INVOKE = "stop.invoke";
		public static final String STOP_PICK = "stop.pick";
		public static final String STOP_RECEIVE = "stop.receive";
		public static final String STOP_REPLY = "stop.reply";
		public static final String STOP_SCOPE = "stop.scope";
		public static final String STOP_SEQUENCE = "stop.sequence";
		public static final String STOP_SWITCH = "stop.switch";
		public static final String STOP_TERMINATE = "stop.terminate";
		public static final String STOP_THROW = "stop.throw";
		public static final String STOP_WAIT= "stop.wait";
		public static final String STOP_WHILE = "stop.while";
		public static final String STOP_TRANSACTION = "stop.transaction";
		//stop CASE OTHERWISE & ONALARM
		public static final String STOP_CASE = "stop.case";
		public static final String STOP_OTHERWISE = "stop.otherwise";
		public static final String STOP_ONALARM = "stop.onalarm";
		public static final String STOP_ONMESSAGE = "stop.onmessage";
		//stop  debug images
		public static final String STOP_DEBUG_ASSIGN = "stopdebug.assign";
		/**
		 * The stopdebug group mirrors the debug group name for name, behind the "stopdebug."
		 * prefix.
		 */
		public static final String STOP_DEBUG_EMPTY = "stopdebug.empty";
		public static final String STOP_DEBUG_FLOW = "stopdebug.flow";
		public static final String STOP_DEBUG_INVOKE = "stopdebug.invoke";
		public static final String STOP_DEBUG_PICK = "stopdebug.pick";
		public static final String STOP_DEBUG_RECEIVE = "stopdebug.receive";
		public static final String STOP_DEBUG_REPLY = "stopdebug.reply";
		public static final String STOP_DEBUG_SCOPE = "stopdebug.scope";
		public static final String STOP_DEBUG_SEQUENCE = "stopdebug.sequence";
		public static final String STOP_DEBUG_SWITCH = "stopdebug.switch";
		public static final String STOP_DEBUG_TERMINATE = "stopdebug.terminate";
		public static final String STOP_DEBUG_THROW = "stopdebug.throw";
		public static final String STOP_DEBUG_WAIT= "stopdebug.wait";
		public static final String STOP_DEBUG_WHILE = "stopdebug.while";
		/**
		 * This value carries the prefix "stopstopdebug." rather than "stopdebug.", so a bundle
		 * entry for it must use that exact string.
		 */
		public static final String STOP_DEBUG_TRANSACTION = "stopstopdebug.transaction";
}
