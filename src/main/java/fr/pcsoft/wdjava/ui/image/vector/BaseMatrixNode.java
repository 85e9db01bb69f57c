/*
 * A paint node that keeps a transform matrix given through MatrixSetter; dispose drops the matrix
 * after the base cleanup.
 */
package fr.pcsoft.wdjava.ui.image.vector;

import android.graphics.Matrix;

class BaseMatrixNode extends BasePaintNode implements MatrixSetter {
   Matrix matrix = null;

   @Override
   public final void setMatrix(Matrix matrix) {
      this.matrix = matrix;
   }

   @Override
   public final void dispose() {
      super.dispose();
      matrix = null;
   }
}
