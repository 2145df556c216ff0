package app.format;

import app.config.RewardResult;

import java.math.BigDecimal;

/**
 * Converts an amount into a {@link RewardResult}.
 */
public interface AmountConverter {

    RewardResult convert(BigDecimal amount);

    void reset();
}
