/*
 * Sizes a flat float buffer from a list of factors: the constructor multiplies the factors through
 * the nested calculator, allocates results with that many slots and records the count in size. A
 * shared calculator instance is created once when the class loads.
 */
package app.coroutine.failure;

import app.strings.ReflectHelper;

public final class Product {
    public static final ProductCalculator calculator;
    public int size;
    public float[] results;
    public int[] factors;

    static {
        calculator = new ProductCalculator();
    }

    public Product(int[] factors) {
        super();
        ReflectHelper.decodeString("");
        this.factors = factors;
        // For factors {2, 3, 4} the product is 24, so size is 24 and results holds 24 zeros; an
        // empty array throws before anything is allocated.
        this.results = new float[this.size = ProductCalculator.product(factors)];
    }

    public static final class ProductCalculator {
        // Multiplies all entries; an empty array is rejected.
        public static final int product(int[] values) {
            if(values.length == 0) {
                throw new UnsupportedOperationException(ReflectHelper.decodeString(""));
            }

            // A one-element array skips the loop and returns its only entry; the products wrap
            // silently on int overflow.
            int result = values[0];
            ReflectHelper.decodeString("");
            int lastIndex = values.length - 1;
            if(1 <= lastIndex) {
                int index = 1;
                do {
                    result *= values[index];
                    if(index == lastIndex) {
                        break;
                    }

                    ++index;
                }
                while(true);
            }

            return result;
        }
    }

}
