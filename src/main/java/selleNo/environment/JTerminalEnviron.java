package selleNo.environment;

import zallavan.aruq2017.base3.smallpac.jbaseTerminal;

/**
 * 端末環境 (画面比率・AndroidID・OS版など)
 * 中身は jbaseTerminal の静的メンバがそのまま持つ。ここは同じ状態を別名で見せるだけ
 */
public class JTerminalEnviron extends jbaseTerminal
{
}
