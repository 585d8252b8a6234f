/*
 * Mutable holder of five int values and two strings, where copyTo writes every one of these fields
 * into another instance of this class or a subclass.
 */
package app.core;

import androidx.annotation.NonNull;

public class StarItemState {
    public int firstValue;
    public int secondValue;
    public int thirdValue;
    public int fourthValue;
    public int fifthValue;
    public String text;
    public String label;

    /**
     * Fields that a subclass adds are not copied here, and both objects end up sharing the same
     * String instances.
     */
    protected <C extends StarItemState> void copyTo(@NonNull C to) {

        to.firstValue = this.firstValue;
        to.secondValue = this.secondValue;
        to.thirdValue = this.thirdValue;
        to.fourthValue = this.fourthValue;
        to.fifthValue = this.fifthValue;
        to.text= this.text;
        to.label = this.label;

    }
}
