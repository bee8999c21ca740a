/*
 * Checks that JavaUtilLogBackend, built with a null logger name, sends a LogData to the
 * java.util.logging logger named after the outer class of its log site. The test hooks a recording
 * Handler onto that logger and logs one warning from a nested-class site. It then asserts the
 * logger name, message and level of the single record captured.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

/** JavaUtilLogBackend: with no logger name given, a statement goes to the logger of its site's outer class. */
public class JavaUtilLogBackendTest {
    @Test
    public void publishesToTheOuterClassLoggerOfTheLogSite() {
        List<LogRecord> records = new ArrayList<>();
        Logger logger = Logger.getLogger("com.example.Outer");
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                records.add(record);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        logger.addHandler(handler);
        try {
            // The site class com.example.Outer$Inner carries a nested-class suffix, so the record
            // can only reach the handler if the backend maps it to com.example.Outer.
            LogData data = new LogData(Level.WARNING, "tunnel closed", new LogMetadata(),
                    new LogSiteInfo("com.example.Outer$Inner", "run", 12));
            new JavaUtilLogBackend(null).log(data);
        } finally {
            // The logger is process-wide, so the handler is removed in finally to stop it
            // recording later tests' output, even if log throws.
            logger.removeHandler(handler);
        }

        assertEquals(1, records.size());
        assertEquals("com.example.Outer", records.get(0).getLoggerName());
        assertEquals("tunnel closed", records.get(0).getMessage());
        assertEquals(Level.WARNING, records.get(0).getLevel());
    }
}
