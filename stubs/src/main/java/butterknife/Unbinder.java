package butterknife;

/**
 * Stand-in for ButterKnife 8+'s Unbinder, beside the served ButterKnife 5.1.2 jar (which has no such type):
 * the checked-in X_ViewBinding classes implement it to release their bound views.
 */
public interface Unbinder {
  /**
   * ButterKnife's Unbinder also declares an EMPTY constant; this stub has none.
   */
  void unbind();
}
