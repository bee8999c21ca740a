/*
 * Keeps one RSA key pair in AndroidKeyStore under a fixed alias. The constructor loads the store
 * and generates the pair only when the alias is absent, so later instances reuse the same key.
 * Every instance method reads the loaded keyStore: it decrypts RSA-OAEP input with the private key
 * or exports the public key and certificate chain as PEM text. decryptAesGcm does not touch the
 * store and works only with the key, IV and associated data passed in.
 */
package unnamed;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import kotlin.text.Charsets;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Wraps the RSA key pair stored in AndroidKeyStore under the QuatanixRSAKey alias, and provides
 * standalone AES-GCM decryption.
 */
public final class KeystoreCrypto {

    /**
     * Loaded once in the constructor; the instance methods reach the key pair only through this
     * store and the fixed alias.
     */
    public final KeyStore keyStore;

    public KeystoreCrypto() {
        try {
            KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
            // A KeyStore must be loaded before use; AndroidKeyStore takes no input stream, hence
            // null.
            ks.load(null);
            keyStore = ks;

            if (!keyStore.containsAlias("QuatanixRSAKey")) {
                KeyPairGenerator keyGen = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");

                Object generatedPair;
                // The first attempt requests attestation with a random challenge, and any
                // throwable there is captured as a Failure. Only then is a second spec without the
                // challenge tried, and errors from that retry propagate through sneakyThrow.
                try {
                    KeyGenParameterSpec specWithAttestation = buildKeyGenSpec(true);
                    keyGen.initialize(specWithAttestation);
                    generatedPair = keyGen.generateKeyPair();
                } catch (Throwable ex) {
                    generatedPair = new Failure(ex);
                }

                // Retry without an attestation challenge if the first attempt failed
                if (ResultUtils.exceptionOrNull(generatedPair) != null) {
                    KeyGenParameterSpec specWithoutAttestation = buildKeyGenSpec(false);
                    keyGen.initialize(specWithoutAttestation);
                    keyGen.generateKeyPair();
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decrypts AES-GCM with a 128-bit tag, so cipherBytes must end with the 16-byte tag, as the
     * JCE expects, and keyBytes must be an AES key of 16, 24 or 32 bytes. Mode 2 is
     * Cipher.DECRYPT_MODE.
     */
    public static String decryptAesGcm(
            byte[] cipherBytes,
            byte[] keyBytes,
            byte[] ivBytes,
            String aad
    ) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        GCMParameterSpec gcmSpec = new GCMParameterSpec(128, ivBytes);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(2, keySpec, gcmSpec);

        // When aad is given, its UTF-8 bytes must equal the associated data used at encryption, or
        // doFinal throws AEADBadTagException, a BadPaddingException; null skips this step.
        if (aad != null) {
            byte[] aadBytes = aad.getBytes(Charsets.UTF_8);
            cipher.updateAAD(aadBytes);
        }

        byte[] decrypted = cipher.doFinal(cipherBytes);
        Objects.requireNonNull(decrypted);

        return new String(decrypted, Charsets.UTF_8);
    }

    /**
     * Allows only encryption and decryption with OAEP padding, at 2048 bits and without user
     * authentication. SHA-1 is among the allowed digests because rsaDecrypt uses OAEP with SHA-1.
     * With withAttestation set, the spec also carries 32 fresh random bytes as the attestation
     * challenge.
     */
    public static KeyGenParameterSpec buildKeyGenSpec(boolean withAttestation) {
        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(
                "QuatanixRSAKey",
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT
        )
                .setDigests(KeyProperties.DIGEST_SHA1, KeyProperties.DIGEST_SHA256)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                .setKeySize(2048)
                .setUserAuthenticationRequired(false)
                .setRandomizedEncryptionRequired(true);
        builder.getClass();

        if (withAttestation) {
            byte[] challenge = new byte[32];
            SecureRandom random = new SecureRandom();
            random.nextBytes(challenge);
            builder.setAttestationChallenge(challenge);
        }

        KeyGenParameterSpec spec = builder.build();
        spec.getClass();
        return spec;
    }

    public final byte[] rsaDecrypt(byte[] encrypted) throws InvalidKeyException, KeyStoreException,
            NoSuchAlgorithmException, UnrecoverableKeyException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        // Reads the private key with no password; a missing alias makes getKey return null, which
        // getClass() turns into a NullPointerException.
        Key key = keyStore.getKey("QuatanixRSAKey", null);
        key.getClass();
        PrivateKey privateKey = (PrivateKey) key;

        // Must match the padding and digest allowed in buildKeyGenSpec; with a 2048-bit key, the
        // input is a single 256-byte RSA block.
        Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
        cipher.init(2, privateKey);
        byte[] decrypted = cipher.doFinal(encrypted);
        decrypted.getClass();
        return decrypted;
    }

    /**
     * Converts each certificate's DER encoding to one-line Base64 between certificate markers,
     * keeping the keystore's chain order. Any exception while reading the chain returns
     * DefaultResolver.INSTANCE in place of a built list.
     */
    public final List getCertificateChainPem() throws CertificateEncodingException {
        List emptyFallback = DefaultResolver.INSTANCE;

        Certificate[] certificates;
        try {
            certificates = keyStore.getCertificateChain("QuatanixRSAKey");
        } catch (Exception ignored) {
            return emptyFallback;
        }

        ArrayList pemList = new ArrayList(certificates.length);
        for (int i = 0, n = certificates.length; i < n; i++) {
            Certificate cert = certificates[i];
            String base64 = android.util.Base64.encodeToString(cert.getEncoded(),
                    android.util.Base64.NO_WRAP);
            pemList.add("-----BEGIN CERTIFICATE-----\n" + base64 + "\n-----END CERTIFICATE-----");
        }

        return pemList;
    }

    public final String getPublicKeyPem() throws KeyStoreException {
        Certificate certificate = keyStore.getCertificate("QuatanixRSAKey");
        PublicKey publicKey = certificate.getPublicKey();
        // getEncoded gives the X.509 SubjectPublicKeyInfo form of the key, the form the PUBLIC KEY
        // marker denotes.
        byte[] encoded = publicKey.getEncoded();
        // NO_WRAP keeps the Base64 body on one line with no inner line breaks.
        String base64 = android.util.Base64.encodeToString(encoded, android.util.Base64.NO_WRAP);

        return MessageFormat.join(
                "-----BEGIN PUBLIC KEY-----\n",
                base64,
                "\n-----END PUBLIC KEY-----"
        );
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Lets the constructor write throw sneakyThrow(...) so keystore failures leave it without
        // a declared checked exception.
        throw (T) thrown;
    }

    /** The AndroidKeyStore holding the app's key pair (MainActivityProvider kind 9 deletes its entry). */
    public final KeyStore getStore() {
        return keyStore;
    }
}
