/*
 * Drives the menu's clean-app item end to end. The JVM has no AndroidKeyStore, so the test
 * registers a JCA provider under that name backed by MemoryKeyStore, whose entries live only in
 * the shared ALIASES set. The item also ends the process, so a SecurityManager turns System.exit
 * into an ExitCalled exception. Both are installed before the click and removed in finally. The
 * effects are read after the exit: a stop broadcast, a cleared MMKV key, the removed alias and a
 * restart intent.
 */
package com.quatanix.presentation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.os.Looper;

import com.tencent.mmkv.MMKV;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Permission;
import java.security.Provider;
import java.security.Security;
import java.security.cert.Certificate;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import unnamed.MenuDialogFragment;
import unnamed.TileCommand;

/**
 * Clean app (the menu's item, MainActivityProvider kind 9): the VPN is told to stop, the stores are cleared, the "QuatanixRSAKey" key is
 * deleted, the app starts again in a new task and the process ends (its exit is caught here).
 */
@RunWith(RobolectricTestRunner.class)
public class CleanAppTest {
    @org.junit.Rule
    public final unnamed.OpenScreens screens = new unnamed.OpenScreens();

    /** The aliases of the AndroidKeyStore this JVM lacks: only what clean app touches (contains, delete). */
    static final Set<String> ALIASES = ConcurrentHashMap.newKeySet();

    /**
     * Must be public with a no-argument constructor, because the provider creates it by class name
     * through reflection. Only alias bookkeeping is real here: getters return null, and load and
     * store do nothing.
     */
    public static final class MemoryKeyStore extends KeyStoreSpi {
        @Override public Key engineGetKey(String alias, char[] password) { return null; }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        @Override public Date engineGetCreationDate(String alias) { return null; }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { ALIASES.add(alias); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { ALIASES.add(alias); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { ALIASES.add(alias); }
        @Override public void engineDeleteEntry(String alias) { ALIASES.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(ALIASES); }
        @Override public boolean engineContainsAlias(String alias) { return ALIASES.contains(alias); }
        @Override public int engineSize() { return ALIASES.size(); }
        /**
         * Every stored alias counts as a key entry, and none counts as a certificate entry.
         */
        @Override public boolean engineIsKeyEntry(String alias) { return ALIASES.contains(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        @Override public void engineStore(OutputStream stream, char[] password) { }
        @Override public void engineLoad(InputStream stream, char[] password) { }
    }

    /** Thrown instead of ending the test JVM. */
    static final class ExitCalled extends SecurityException {
        /**
         * The code the app passed to System.exit.
         */
        final int status;

        ExitCalled(int status) {
            this.status = status;
        }
    }

    @Test
    public void cleanAppStopsTheVpnClearsTheStoresDeletesTheKeyAndRestarts() {
        // The subclass is anonymous because the Provider constructors are protected.
        Provider androidKeyStore = new Provider("AndroidKeyStore", "1.0", "the app's key store, in memory") {
        };
        // This entry maps the key store type to the SPI class name, so
        // KeyStore.getInstance("AndroidKeyStore") resolves to MemoryKeyStore.
        androidKeyStore.put("KeyStore.AndroidKeyStore", MemoryKeyStore.class.getName());
        Security.addProvider(androidKeyStore);
        // The alias is seeded first so that the final assertFalse shows a deletion rather than an
        // alias that was never there.
        ALIASES.add("QuatanixRSAKey");
        MainActivity activity = screens.open();
        // A stored config selection is set so the test can see that clean app clears it.
        MMKV.defaultMMKV().putString("current_config_id:v1", "7");
        SecurityManager previous = System.getSecurityManager();
        // The empty checkPermission overrides allow every other check, including restoring the
        // previous manager in finally; without them the default manager would deny most
        // operations.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                // ExitCalled is a SecurityException, so it leaves System.exit and climbs through
                // the app code to the catch below, unless the app code catches it on the way.
                throw new ExitCalled(status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }
        });
        try {
            // The menu's clean app item (its Exit command, EventDispatcher kind 7).
            activity.findViewById(com.dtdomau.pro.R.id.menuActionButton).performClick();
            // Idling runs the posted transaction that adds the "menu" fragment, so that the tag
            // lookup below finds it.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            ((androidx.appcompat.app.AlertDialog) ((MenuDialogFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag("menu")).getMenuDialog()).getListView().performItemClick(null, 5, 5);
            // Reached only if System.exit was never called.
            fail("the process goes on after clean app");
        } catch (ExitCalled exit) {
            assertEquals(0, exit.status);
        } finally {
            // Both global changes are undone even when an assertion fails, so later tests keep the
            // real exit behavior and provider list.
            System.setSecurityManager(previous);
            Security.removeProvider("AndroidKeyStore");
        }
        // Runs work that clean app posted before it exited, so its broadcasts and starts are
        // recorded before they are read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        boolean stopSent = false;
        for (Intent sent : Shadows.shadowOf(activity.getApplication()).getBroadcastIntents()) {
            // The OR across every recorded broadcast means any single matching stop request is
            // enough.
            stopSent |= TileCommand.ACTION.equals(sent.getAction())
                    && TileCommand.StopRequested.key.equals(sent.getStringExtra("key"));
        }
        assertTrue(stopSent);
        assertNull(MMKV.defaultMMKV().getString("current_config_id:v1", null));
        assertFalse(ALIASES.contains("QuatanixRSAKey"));
        Intent restart = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // Masking with the two flags checks that both are set, while ignoring any other flags the
        // restart intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                restart.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
