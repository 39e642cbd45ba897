/*
 * Marker type: StatusUtils only sends or removes displays that implement it.
 */
package dl.ms.status;

public interface BasisPlayer {

}
