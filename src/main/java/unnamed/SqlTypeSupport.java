/*
 * Checks once, at class load, whether java.sql.Date exists at runtime. Only when it does are the
 * SQL date and timestamp adapters and a fixed list of factories set up.
 */
package unnamed;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class SqlTypeSupport {
   public static final boolean hasSqlTypes;
   public static SqlTypeAdapter sqlDateType;
   public static List adapterFactories;
   public static SqlTypeAdapter sqlTimestampType;

   static {
      boolean supported = false;

      try {
         // If the class is missing, both adapters stay null and the factory list is empty, so a
         // caller that skips hasSqlTypes can read null.
         Class.forName("java.sql.Date");
         supported = true;
      } catch (ClassNotFoundException ignored) {
      }

      hasSqlTypes = supported;
      if (supported) {
         sqlDateType = new SqlTypeAdapter(0, Date.class);
         sqlTimestampType = new SqlTypeAdapter(1, Timestamp.class);
         // The list is unmodifiable, so callers cannot add or remove factories.
         adapterFactories = Collections.unmodifiableList(Arrays.asList(DateFactory.FACTORY, TimeFactory.FACTORY, TimestampFactory.FACTORY));
      } else {
         sqlDateType = null;
         sqlTimestampType = null;
         adapterFactories = Collections.emptyList();
      }

   }
}
