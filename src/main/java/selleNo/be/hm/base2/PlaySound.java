package selleNo.be.hm.base2;

public class PlaySound {
}
