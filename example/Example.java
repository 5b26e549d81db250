/*
 * Runs a command through ProcessWrapper and prints the bytes it wrote, then its exit value.
 */
import com.fentador.Shell.ProcessWrapper;

/**
 * Runs COMMAND [MAX_WAIT_MILLIS [STDIN_TEXT]] and prints its output and exit value.
 */
public class Example {
	
	public static void main(String[] args) throws Exception {
		// An empty second argument gives no limit but still lets stdin text follow.
		Integer maxWaitMillis = args.length > 1 && !args[1].isEmpty() ? Integer.valueOf(args[1]) : null;
		ProcessWrapper wrapper = new ProcessWrapper(args[0], maxWaitMillis, args.length > 2 ? args[2] : null);
		System.out.write(wrapper.unwrap().getInputStream().readAllBytes());
		System.out.println(wrapper.getExitValue());
	}
}
