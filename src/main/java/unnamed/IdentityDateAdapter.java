/*
 * Date adapter that returns every date it receives unchanged, including null.
 */
package unnamed;

import java.util.Date;

public final class IdentityDateAdapter extends DateAdapter {
    public IdentityDateAdapter(Class type) {
        super(type);
    }

    @Override
    public final Date adapt(Date date) {
        return date;
    }
}
