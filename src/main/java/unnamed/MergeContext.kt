/*
 * An empty class with no members; its instances carry no state beyond their type.
 */
package unnamed

class MergeContext
