/*
 * Carries either a value or an error. attempt runs a Callable and turns any thrown Exception into
 * a failure. getOrThrow checks only whether the value is null: a null value throws the stored
 * error, and anything else is returned.
 */
package app.util2;

import java.util.concurrent.Callable;

public class Result<T, E extends Throwable> {

  public final T value;
  public final E error;

  public Result(T value, E error) {
    this.value = value;
    this.error = error;
  }

  public static <T> Result<T, Exception> attempt(Callable<T> computation) {
    try {
      return Result.success(computation.call());
    } catch (Exception error) {
      return Result.failure(error);
    }
  }

  public T getOrThrow() throws E {
    if (value == null) {
      throw error;
    }
    return value;
  }

  public static <T, E extends Throwable> Result<T, E> failure(E error) {
    return new Result<>(null, error);
  }

  public static <T, E extends Throwable> Result<T, E> success(T value) {
    return new Result<>(value, null);
  }
}
