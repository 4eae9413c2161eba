// Stand-in for the Facebook SDK's on-device model tensor (not in this source): a float buffer of the given shape.
package ml;

public class Tensor {
    public final float[] results;

    public Tensor(int[] shape) {
        int size = 1;
        for (int dim : shape) {
            size *= dim;
        }
        results = new float[size];
    }
}
