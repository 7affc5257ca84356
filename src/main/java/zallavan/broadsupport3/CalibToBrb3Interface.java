/*
 * Callback contract through which a view hands an AxViewBase3 and an integer index to whatever
 * switches the active view.
 */
package zallavan.broadsupport3;

public interface CalibToBrb3Interface {

    public void ActiveViewChange(AxViewBase3 viewcontent, int INDEX);
}
