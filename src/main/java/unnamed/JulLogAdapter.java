/*
 * Bridges a log channel to java.util.logging: each call maps the integer priority to a Level and
 * forwards the text with the current log target.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.logging.Level;

public final class JulLogAdapter extends LogChannel {
   public LogTarget logTarget;

   @Override
   public final void logFormatted(int priority, String pattern, Object... args) {
      LogTarget target = this.logTarget;
      Level level = LogLevelMapper.toLevel(priority);
      // Checking the level first skips MessageFormat work for messages that would be dropped.
      if(JulLogger.logger.isLoggable(level)) {
         JulLogger.log(target, level, MessageFormat.format(pattern, args));
      }

   }

   @Override
   public final void logMessage(int priority, String message) {
      LogTarget target = this.logTarget;
      Level level = LogLevelMapper.toLevel(priority);
      if(JulLogger.logger.isLoggable(level)) {
         JulLogger.log(target, level, message);
      }

   }
}
