package zalrenix;

/**
 * View model of the small ad button panel (ButtonPanelBindingBase.viewModel); the binding reads no
 * member of it.
 */
public class SmallAdModel {
}
