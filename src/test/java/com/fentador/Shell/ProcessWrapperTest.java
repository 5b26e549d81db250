/*
 * Checks that the ProcessWrapper constructor runs the command to exit, feeding stdin, with or
 * without a limit, and fails on timeout, start errors or interruption.
 */
package com.fentador.Shell;

import static org.junit.Assert.*;

import com.fentador.Shell.Exception.ProcessTimeoutException;
import org.junit.Test;

public class ProcessWrapperTest {
	
	@Test
	public void feedsStdinAndWaitsWithNoLimit() throws Exception {
		ProcessWrapper wrapper = new ProcessWrapper("cat", null, "hello");
		// The constructor has already waited, so the process is finished here.
		assertFalse(wrapper.isRunning());
		assertEquals(0, wrapper.getExitValue());
		assertEquals("hello\n\3", new String(wrapper.unwrap().getInputStream().readAllBytes()));
	}
	
	@Test
	public void givesExitValueWithinLimit() throws Exception {
		assertEquals(1, new ProcessWrapper("false", 5000, null).getExitValue());
	}
	
	@Test
	public void destroysProcessPastLimit() {
		long start = System.currentTimeMillis();
		try {
			new ProcessWrapper("sleep 5", 300, null);
			fail();
		} catch (ProcessTimeoutException e) {
			assertTrue(e.getMessage().contains("sleep 5"));
		}
		// Staying well under five seconds shows the sleep was cut short, not waited out.
		assertTrue(System.currentTimeMillis() - start < 3000);
	}
	
	@Test
	public void failsWhenCommandCannotStartOrWaitIsInterrupted() {
		assertThrows(RuntimeException.class, () -> new ProcessWrapper("no-such-command", null, null));
		Thread.currentThread().interrupt();
		assertThrows(RuntimeException.class, () -> new ProcessWrapper("sleep 5", null, null));
		// Checks that the interrupt flag survived the failure, and clears it so later tests are
		// unaffected.
		assertTrue(Thread.interrupted());
	}
}
