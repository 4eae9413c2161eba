/*
 * Applies View's global and local matrix transforms through the platform methods and remembers in
 * static flags when either method is absent.
 */
package ui.transition;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Uses the platform matrix transforms and stops calling one once it turns out to be missing.
 */
public class MatrixTransformHelper extends TransitionHelper {

  /**
   * This flag is shared by every instance. Once a NoSuchMethodError clears it, later
   * transformToLocal calls return without touching the matrix.
   */
  public static boolean localSupported = true;

  public static boolean globalSupported = true;

  @SuppressLint("NewApi")
  public void transformToGlobal(@NonNull View view, @NonNull Matrix matrix) {
    if (globalSupported) {
      try {
        view.transformMatrixToGlobal(matrix);
      } catch (NoSuchMethodError e) {
        // When the method is missing, the matrix is left as it was.
        globalSupported = false;
      }
    }
  }

  @SuppressLint("NewApi")
  public void transformToLocal(@NonNull View view, @NonNull Matrix matrix) {
    if (localSupported) {
      try {
        view.transformMatrixToLocal(matrix);
      } catch (NoSuchMethodError e) {
        localSupported = false;
      }
    }
  }

}
