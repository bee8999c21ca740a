/*
 * Empty abstract base that implements BaseRequest and adds no members.
 */
package unnamed;

public abstract class BaseRequest2 implements BaseRequest {}
