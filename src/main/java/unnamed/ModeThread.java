/*
 * A thread whose run behaviour is fixed by which constructor built it. The name-only form keeps
 * polling a shared task source under a shared lock and runs each task it gets. The Runnable form
 * runs that action at reduced priority. The group form sleeps at lowest priority until
 * interrupted.
 */
package unnamed;

import android.os.Process;

import java.util.concurrent.locks.ReentrantLock;

public final class ModeThread extends Thread {
   // Selects what run() does: 0 handles queued tasks, 1 runs the given Runnable, 2 idles until interrupted.
   public final int mode;

   public ModeThread(String name) {
      super(name);
      this.mode = 0;
   }

   public ModeThread(Runnable action) {
      super(action);
      this.mode = 1;
   }

   public ModeThread(ThreadGroup group, String name) {
      super(group, name);
      this.mode = 2;
   }

   @Override
   public final void run() {
      switch(this.mode) {
         case 0:
            while(true) {
               // An interrupt while polling is swallowed and the outer loop resumes, so the only
               // exit from this mode is the match with TaskQueue.current.
               try {
                  while(true) {
                     QueueHead head = TaskQueue.head;
                     ReentrantLock lock = TaskQueue.lock;
                     // Polling, the comparison with TaskQueue.current and clearing it all happen
                     // under the shared lock, so other users of that lock see them as one step.
                     lock.lock();
                     TaskQueue task;
                     dispatch: {
                        try {
                           task = TaskSource.poll();
                           // When the polled value equals TaskQueue.current, including both being
                           // null, current is cleared and the thread returns; otherwise the task
                           // runs.
                           if (task != TaskQueue.current) {
                              break dispatch;
                           }

                           TaskQueue.current = null;
                        } finally {
                           lock.unlock();
                        }

                        return;
                     }

                     if (task != null) {
                        // The lock has already been released in the finally block, so other
                        // threads can poll while this task runs.
                        task.run();
                     }
                  }
               } catch (InterruptedException ignored) {
               }
            }

         case 1:
            // Android priorities rise as the number falls, so 9 is below the default of 0, and 19
            // further down is the lowest.
            Process.setThreadPriority(9);
            super.run();
            return;

         default:
            Process.setThreadPriority(19);
            synchronized (this) {
               try {
                  while(true) {
                     // wait is never notified into an exit; only an interrupt ends this loop and
                     // the thread.
                     this.wait();
                  }
               } catch (InterruptedException ignored) {
               }
            }

      }
   }
}
