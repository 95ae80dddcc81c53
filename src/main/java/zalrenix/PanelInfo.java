package zalrenix;

/**
 * The server description a mine panel row was built from (MinePanelViewModel.panelInfo); no
 * caller reads a member of it yet.
 */
public class PanelInfo
{
}
