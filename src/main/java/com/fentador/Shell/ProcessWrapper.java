package com.fentador.Shell;

import com.fentador.Shell.Exception.ProcessTimeoutException;

import java.io.IOException;
import java.io.OutputStream;

public class ProcessWrapper {
	
	private Process process;
	
	/**
	 * Blocks until the process exits. A null maxWaitMillis waits with no limit; otherwise the
	 * process is destroyed and ProcessTimeoutException is thrown once the limit passes.
	 * A command that cannot start, or an interrupted wait, which destroys the process, throws RuntimeException.
	 */
	public ProcessWrapper(String command, Integer maxWaitMillis, String stdintext) throws ProcessTimeoutException {
		try {
			process = Runtime.getRuntime().exec(command);
			if (stdintext != null) {
				try (OutputStream stdin = process.getOutputStream()) {
					stdin.write(stdintext.getBytes());
					// terminate the input with a newline followed by an end-of-text byte
					stdin.write('\n');
					stdin.write(3);
					// Leaving this block closes stdin, even after a failed write, so the child sees the end of its input.
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (maxWaitMillis == null) {
				process.waitFor();
			} else {
				long start = System.currentTimeMillis();
				long end = start + maxWaitMillis;
				while (System.currentTimeMillis() < end && isRunning()) {
					Thread.sleep(1);
				}
				if (isRunning()) {
					// destroy the process
					destroy();
					throw new ProcessTimeoutException(command, maxWaitMillis);
				}
			}
		} catch (IOException | InterruptedException e) {
			if (e instanceof InterruptedException) {
				destroy();
				Thread.currentThread().interrupt();
			}
			throw new RuntimeException(e);
		}
	}
	
	public boolean isRunning() {
		try {
			// exitValue throws while the process is still running, so any exception here counts as
			// running.
			process.exitValue();
			return false;
		} catch (Exception e) {
			return true;
		}
	}
	
	
	private void destroy() {
		process.destroy();
	}
	
	public int getExitValue() {
		return process.exitValue();
	}
	
	public Process unwrap() {
		return this.process;
	}
}
