package zalrenix;

public class ResolveStateAltFunction extends knw
{
    public ResolveStateAltFunction(Object[] args)
    {
        super(args);
    }

    @Override
    public Object run(Object[] args)
    {
        // Ignores args and returns PlayerInfoService.readBuildBrand for state[0].
        args = PlayerInfoService.readBuildBrand((knn)this.state[0]);
        return args;
    }
}
