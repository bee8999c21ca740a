package unnamed;

import app0.App;
import app0.hidden.Hidden0;

public final class NativeBridge {
    // Native methods are bound when the class is initialized.
    static {
        // Registration must finish before any call to a, so it runs during class initialization.
        App.registerNativesForClass(3, NativeBridge.class);
        Hidden0.special_clinit_3_10(NativeBridge.class);
    }

    public final native String a(final String request);
}
