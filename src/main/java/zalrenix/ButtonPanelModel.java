package zalrenix;


/**
 * View model of a panel of buttons; its binding observes no field of it.
 */
public class ButtonPanelModel
{
}
