/*
 * A one-method interface that returns an Object on each request and declares nothing more.
 */
package unnamed;

/** Gives an instance on request (javax.inject.Provider). */
public interface InstanceProvider {
    Object get();
}
