package zalrenix;

/**
 * Extra content shown beside a mine panel row (MinePanelViewModel.extraInfo); no caller reads a
 * member of it yet.
 */
public class PanelExtraInfo
{
}
