/*
 * Publishes a prepared LogRecord through java.util.logging when run, after first storing it in the
 * holder.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Publishes a library log record on the executor it was handed to (Preconditions3.logAsync); the record was built on the
 * caller's thread in the captured context.
 */
public final class LogRecordTask implements Runnable {
    public final SerializableHolder holder;
    public final TaskContext context;
    public final LogRecord record;

    public LogRecordTask(SerializableHolder holder, TaskContext context, LogRecord record) {
        this.holder = holder;
        this.context = context;
        this.record = record;
    }

    @Override
    public void run() {
        holder.value = record;
        // record.level must be non-null, as the library-record constructor sets it; a null level
        // makes Logger.log throw.
        Logger.getLogger(Preconditions3.class.getName()).log(record.level, record.message, record.thrown);
    }
}
