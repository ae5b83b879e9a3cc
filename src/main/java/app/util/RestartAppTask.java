/*
 * Ends the current process by killing its own pid, on whichever thread runs it.
 */
package app.util;

/**
 * 打开安装界面后结束当前进程
 */
public class RestartAppTask implements Runnable {

    @Override
    public void run() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
