/*
 * Starts the engine and the debug client once for the class, then drives the login dialog on the
 * event thread and the booking window through GuiDriver. A wrong password keeps the login dialog
 * showing; the right one hides it and opens a ServiceAgent for that user. Clicking its OK button
 * makes the engine's answer appear on System.err, which is captured into a buffer and compared.
 */
package org.beltavex.wsc.bpel4wsmodeling.debug.debugclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JButton;

import org.beltavex.wsc.bpel4wsmodeling.GuiDriver;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;
import org.beltavex.wswf.WSWFRuntime;
import org.junit.BeforeClass;
import org.junit.Test;

/** The debug client: its login with its own users, and the booking that it sends to the engine stand-in. */
public class ClientFrameTest {
	@BeforeClass
	public static void engine() throws Exception {
		// The language is fixed because the test finds the booking button by its label text.
		ResChoose.setLanguage(ResChoose.res_us);
		WSWFRuntime.main(new String[0]);
		GuiDriver.onEdt(new Runnable() {
			public void run() {
				ClientFrame.main(new String[0]);
			}
		});
	}

	static void login(final String user, final String password) throws Exception {
		GuiDriver.onEdt(new Runnable() {
			public void run() {
				ClientFrame.D2.jTextField1.setText(user);
				ClientFrame.D2.jPasswordField1.setText(password);
				ClientFrame.D2.jButton1.doClick();
			}
		});
	}

	@Test
	public void aWrongPasswordIsRefusedAndARightOneOpensTheBookingWhichTheEngineAnswers() throws Exception {
		login("Tom", "124");
		assertTrue(ClientFrame.D2.isShowing());
		login("Tom", "123");
		assertFalse(ClientFrame.D2.isShowing());
		// waitFor blocks up to about 10 seconds, 200 tries 50 ms apart, for the booking window to
		// show.
		final ServiceAgent booking = (ServiceAgent) GuiDriver.waitFor(ServiceAgent.class);
		assertEquals("Tom", booking.UserName);
		PrintStream err = System.err;
		ByteArrayOutputStream answer = new ByteArrayOutputStream();
		// Autoflush puts the answer in the buffer by the time the click returns; finally restores
		// the original stream even if the click throws.
		System.setErr(new PrintStream(answer, true));
		try {
			GuiDriver.onEdt(new Runnable() {
				public void run() {
					((JButton) GuiDriver.find(booking, JButton.class, "   OK   ")).doClick();
				}
			});
		} finally {
			System.setErr(err);
		}
		// the booking's number of seats, which the engine answers with
		assertEquals("9", answer.toString().trim());
	}
}
