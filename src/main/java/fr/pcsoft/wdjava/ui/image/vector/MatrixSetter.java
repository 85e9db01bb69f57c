/*
 * A Transformable that accepts a Matrix from outside.
 */
package fr.pcsoft.wdjava.ui.image.vector;

import android.graphics.Matrix;

interface MatrixSetter extends Transformable {
   void setMatrix(Matrix matrix);
}
