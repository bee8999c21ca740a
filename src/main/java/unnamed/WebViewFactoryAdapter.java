/*
 * Gives access to the WebView provider's supported feature names and to its statics and converter
 * boundary objects, through which support-library calls reach the provider.
 */
package unnamed;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/** AndroidX WebKit's WebViewProviderFactory copy: the features, statics and converter of the WebView provider. */
public interface WebViewFactoryAdapter {
    String[] getSupportedFeatures2();

    StaticsBoundaryInterface getStatics();

    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();
}
