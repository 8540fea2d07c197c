/*
 * A marker with no methods: implementing it only makes a type Serializable.
 */
package ad.vast;

import java.io.Serializable;

public interface VastModel extends Serializable {
}
