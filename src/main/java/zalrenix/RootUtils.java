package zalrenix;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Root utils
 */
public final class RootUtils
{
    /**
     * Test current device is available for run su.
     *
     * @return true if device supports su, false otherwise.
     */
    public static boolean isRootAvailable()
    {
        // Runs a bare su with no command.
        return canRunRootCommands();
    }

    /**
     * True only when su starts and exits with 0 after reading exit on stdin. Any exception, such
     * as a missing su binary, yields false.
     */
    public static boolean canRunRootCommands(String... commands)
    {
        boolean available = false;
        Process p = null;
        try
        {
            p = buildRootProcess(commands);
            DataOutputStream dos = new DataOutputStream(p.getOutputStream());
            dos.writeBytes("exit\n");
            dos.flush();
            // Blocks with no timeout until su exits.
            p.waitFor();
            if (p.exitValue() == 0)
            {
                available = true;
            }
        }
        catch (Throwable e)
        {
            // ignore.
        }
        finally
        {
            if (p != null)
            {
                try
                {
                    // The process is destroyed on every path.
                    p.destroy();
                }
                catch (Throwable e)
                {
                    // ignore.
                }
            }
        }

        return available;
    }

    /**
     * Run root command.
     *
     * @param commands list of single command strings to execute
     * @return the process that run specific commands
     */
    public static Process execRootCommand(String... commands) throws IOException
    {
        // The caller owns the returned process, including its streams and destroying it.
        return buildRootProcess(commands);
    }

    /**
     * Build a root process.
     *
     * @param commands the concrete commands to be run
     * @return the built process
     */
    private static Process buildRootProcess(String... commands) throws IOException
    {
        String[] finalCommands = null;
        if (commands == null || commands.length == 0)
        {
            finalCommands = new String[1];
            finalCommands[0] = "su";
        }
        else
        {
            // Each command becomes its own argument after -c. Example: {"ls", "/data"} gives
            // {"su", "-c", "ls", "/data"}.
            finalCommands = new String[commands.length + 2];
            finalCommands[0] = "su";
            finalCommands[1] = "-c";
            System.arraycopy(commands, 0, finalCommands, 2, commands.length);
        }

        return Runtime.getRuntime().exec(finalCommands);
    }
}
