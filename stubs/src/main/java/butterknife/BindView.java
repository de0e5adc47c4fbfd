package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for ButterKnife 8+'s @BindView (not in the served 5.1.2 jar): marks a field bound by id.
 * The checked-in X_ViewBinding classes do the binding; no processor runs.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface BindView {
  int value();
}
