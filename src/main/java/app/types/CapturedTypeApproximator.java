package app.types;

import i6.k_2;
import i6.q0_2;
import i6.t0_2;
import i6.x_2;

import t4.g_2;
import t4.s0_2;

public final class CapturedTypeApproximator extends k_2 {

    public final boolean approximate;

    public CapturedTypeApproximator(boolean flag, t0_2 substitution) {
        super(substitution);
        approximate=flag;
    }

    @Override
    public q0_2 d(x_2 type) {
        q0_2 result;
        s0_2 typeParameter = null;
        q0_2 projection=b.d(type);
        if(projection!=null) {
            g_2 declarationDescriptor=type.W0().q();
            if(declarationDescriptor instanceof s0_2) {
                typeParameter=(s0_2)declarationDescriptor;
            }
            result=v5.d_2.a(projection, typeParameter);
        } else {
            result=null;
        }
        return result;
    }

    @Override
    public boolean b() {
        return approximate;
    }

}
