/*
 * Abstract subtype of l_2 that declares no members of its own.
 */
package base;

import g7.l_2;

public abstract class AbstractDelegate extends l_2 {
}
