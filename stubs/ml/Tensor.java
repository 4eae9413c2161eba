// Stand-in for the Facebook SDK's on-device model tensor: its shape and float data.
package ml;

public class Tensor {
    public final int[] shape;
    public final float[] results;

    public Tensor(int[] shape) {
        this.shape = shape;
        int size = 1;
        for (int dimension : shape) {
            size *= dimension;
        }
        this.results = new float[size];
    }
}
