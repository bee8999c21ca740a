/*
 * Implementations get the CDN settings along with the template and return the resulting text.
 */
package unnamed;

/** Expands placeholders in a configured URL or host template. */
public interface UrlTransformer {
    String transform(String template, CdnSettings settings);
}
