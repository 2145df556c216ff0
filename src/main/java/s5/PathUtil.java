package s5;

/** The same class as v.PathBuilder (output paths); imported under this name by the merge, split and list code. */
public class PathUtil extends v.PathBuilder {
}
